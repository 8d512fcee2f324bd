package com.pridenex.guirecord;

import com.sap.platin.r3.control.sapawt.SAPFrame;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * The start: replays script, atom or test object &lt;scriptnum&gt; in &lt;mode&gt; (script, play,
 * toobj) for &lt;itemid&gt; on the SAP window open in this JVM.
 */
public class PlayMain {

	public static void main(String[] args) throws InterruptedException {
		for (Window window : Frame.getWindows()) {
			if (window instanceof SAPFrame && window.isShowing()) {
				Thread thread = new Thread(new PlayGui((SAPFrame) window,
						Integer.parseInt(args[0]), args[1], Integer.parseInt(args[2]),
						Toolkit.getDefaultToolkit()));
				thread.start();
				thread.join();
				return;
			}
		}
		System.out.println("No SAP window is open");
	}
}

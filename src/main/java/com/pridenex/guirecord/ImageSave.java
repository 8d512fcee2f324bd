package com.pridenex.guirecord;

import com.pridenex.bean.CompDataBean;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

/**
 * Saves a picture of one component as a PNG file in the run's folder.
 */
public class ImageSave implements Runnable {

	private static AtomicInteger counter = new AtomicInteger();

	Component l_comp;
	String l_label;
	String l_dirname;
	String l_tag;

	public ImageSave(Component comp, String label, CompDataBean bean,
			String dirname, String tag) {
		l_comp = comp;
		// without a label the step's id names the file
		l_label = label != null ? label : bean.getId();
		l_dirname = dirname;
		l_tag = tag;
	}

	@Override
	public void run() {
		try {
			// drawn on the event thread, as Swing paints, so it can't lock against its painting
			SwingUtilities.invokeAndWait(this::save);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void save() {
		// a component with no size yet has nothing to draw
		if (l_comp.getWidth() <= 0 || l_comp.getHeight() <= 0) {
			return;
		}
		BufferedImage image = new BufferedImage(l_comp.getWidth(),
				l_comp.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		l_comp.paint(g);
		g.dispose();
		String filename = (l_tag + "_" + l_label + "_" + System.currentTimeMillis()
				+ "_" + counter.incrementAndGet()).replaceAll("[^A-Za-z0-9._-]", "_");
		try {
			ImageIO.write(image, "png", new File(l_dirname, filename + ".png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

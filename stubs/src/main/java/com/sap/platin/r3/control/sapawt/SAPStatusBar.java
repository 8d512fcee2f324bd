// Stand-in for the SAP GUI for Java class SAPStatusBar.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JPanel;

public class SAPStatusBar extends JPanel {

	public class StatusTextLabel extends javax.swing.JLabel {

		String type = "";

		public String getMessageType() {
			return type;
		}

		public void setMessage(String messageType, String text) {
			type = messageType;
			setText(text);
		}
	}
}

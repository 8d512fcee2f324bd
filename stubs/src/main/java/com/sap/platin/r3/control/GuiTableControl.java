// Stand-in for the SAP GUI for Java class GuiTableControl.
package com.sap.platin.r3.control;

import javax.swing.JPanel;

public class GuiTableControl extends JPanel {

	public class SAPSelectionButton extends javax.swing.JToggleButton {
	}
}

// Stand-in for the SAP GUI for Java class SAPOKCodeField.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JPanel;

public class SAPOKCodeField extends JPanel {

	public class OKCodeTextField extends javax.swing.JTextField {
	}
}

// Stand-in for the SAP GUI for Java class SAPTextFieldRenderer.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JTextField;

public class SAPTextFieldRenderer extends JTextField {}

// Stand-in for the SAP GUI for Java class SAPCTextFieldRenderer.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JTextField;

public class SAPCTextFieldRenderer extends JTextField {}

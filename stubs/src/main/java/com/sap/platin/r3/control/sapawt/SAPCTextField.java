// Stand-in for the SAP GUI for Java class SAPCTextField.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JTextField;

public class SAPCTextField extends JTextField {}

// Stand-in for the SAP GUI for Java class SAPTextField.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JTextField;

public class SAPTextField extends JTextField {}

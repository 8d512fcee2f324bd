// Stand-in for the SAP GUI for Java class SAPPasswordField.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JPasswordField;

public class SAPPasswordField extends JPasswordField {}

// Stand-in for the SAP GUI for Java class SAPCheckBox.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JCheckBox;

public class SAPCheckBox extends JCheckBox {}

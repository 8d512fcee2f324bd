// Stand-in for the SAP GUI for Java class SAPCheckBoxRenderer.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JCheckBox;

public class SAPCheckBoxRenderer extends JCheckBox {}

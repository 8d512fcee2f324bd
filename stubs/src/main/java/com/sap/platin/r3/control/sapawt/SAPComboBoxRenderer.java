// Stand-in for the SAP GUI for Java class SAPComboBoxRenderer.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JComboBox;

public class SAPComboBoxRenderer extends JComboBox {}

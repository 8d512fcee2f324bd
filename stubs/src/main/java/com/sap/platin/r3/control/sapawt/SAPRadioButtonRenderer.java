// Stand-in for the SAP GUI for Java class SAPRadioButtonRenderer.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JRadioButton;

public class SAPRadioButtonRenderer extends JRadioButton {}

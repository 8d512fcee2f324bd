// Stand-in for the SAP GUI for Java class SAPButtonRenderer.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JButton;

public class SAPButtonRenderer extends JButton {}

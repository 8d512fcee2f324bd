// Stand-in for the SAP GUI for Java class SAPTabStrip.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JTabbedPane;

public class SAPTabStrip extends JTabbedPane {}

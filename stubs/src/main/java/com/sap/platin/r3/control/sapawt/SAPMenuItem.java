// Stand-in for the SAP GUI for Java class SAPMenuItem.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JMenuItem;

public class SAPMenuItem extends JMenuItem {}

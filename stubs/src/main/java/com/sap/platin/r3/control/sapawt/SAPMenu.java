// Stand-in for the SAP GUI for Java class SAPMenu.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JMenu;

public class SAPMenu extends JMenu {}

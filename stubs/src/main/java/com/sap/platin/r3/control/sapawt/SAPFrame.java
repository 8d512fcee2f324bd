// Stand-in for the SAP GUI for Java class SAPFrame.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JFrame;

public class SAPFrame extends JFrame {}

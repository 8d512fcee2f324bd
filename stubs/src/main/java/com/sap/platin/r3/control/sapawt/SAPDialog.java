// Stand-in for the SAP GUI for Java class SAPDialog.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JDialog;

public class SAPDialog extends JDialog {}

// Stand-in for the SAP GUI for Java class SAPTable.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JTable;

public class SAPTable extends JTable {}

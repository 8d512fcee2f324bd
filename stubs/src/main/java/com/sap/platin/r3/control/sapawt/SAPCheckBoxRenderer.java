// Stand-in for the SAP GUI for Java class SAPCheckBoxRenderer.
package com.sap.platin.r3.control.sapawt;

public class SAPCheckBoxRenderer extends SAPCheckBox {}

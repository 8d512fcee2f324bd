// Stand-in for the SAP GUI for Java class SAPTextFieldRenderer.
package com.sap.platin.r3.control.sapawt;

public class SAPTextFieldRenderer extends SAPTextField {}

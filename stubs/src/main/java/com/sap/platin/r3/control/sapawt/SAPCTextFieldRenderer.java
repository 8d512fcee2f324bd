// Stand-in for the SAP GUI for Java class SAPCTextFieldRenderer.
package com.sap.platin.r3.control.sapawt;

public class SAPCTextFieldRenderer extends SAPCTextField {}

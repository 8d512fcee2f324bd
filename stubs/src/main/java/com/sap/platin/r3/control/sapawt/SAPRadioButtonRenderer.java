// Stand-in for the SAP GUI for Java class SAPRadioButtonRenderer.
package com.sap.platin.r3.control.sapawt;

public class SAPRadioButtonRenderer extends SAPRadioButton {}

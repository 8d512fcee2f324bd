// Stand-in for the SAP GUI for Java class SAPRadioButton.
package com.sap.platin.r3.control.sapawt;

import javax.swing.JRadioButton;

public class SAPRadioButton extends JRadioButton {}

// Stand-in for the SAP GUI for Java class GuiTextField, a table cell holding a text.
package com.sap.platin.r3.control;

public class GuiTextField {

	String text = "";

	public void setText(String value) {
		text = value;
	}

	public String toString() {
		return text;
	}
}

// Stand-in for the SAP GUI for Java class GuiCheckBox, a table cell that is selected or not.
package com.sap.platin.r3.control;

public class GuiCheckBox {

	boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean value) {
		selected = value;
	}

	// the table shows a checked cell as "X"
	public String toString() {
		return selected ? "X" : "";
	}
}

/*
 * Replays a step aimed at one table cell. The step id names the table, which PlayGui uses to find
 * the table's node, and ends in a segment holding column and row. processTable reads the cell
 * object from the table model, then toggles it if it is a check box or writes the step's value
 * into it if it is a text field.
 */
package com.pridenex.guirecord;

import com.sap.platin.r3.control.GuiCTextField;
import com.sap.platin.r3.control.GuiCheckBox;
import com.sap.platin.r3.control.GuiTextField;
import com.sap.platin.r3.control.sapawt.SAPTable;

import java.awt.Component;

import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class PlaySAPTable extends PlayControl {

	private String tableId;
	private String cellValue;

	public PlaySAPTable(String id, String value) {

		tableId = id;
		cellValue = value;

	}

	public String getTable() {

		// Returns the text from "tblSAP" up to the last '/', or null when there is no "tblSAP"
		// before that slash.
		if (-1 < tableId.indexOf("tblSAP") && tableId.indexOf("tblSAP") < tableId.lastIndexOf('/'))
			return tableId.substring(tableId.indexOf("tblSAP"),
					tableId.lastIndexOf('/'));
		else
			return null;
	}

	// last path segment after its first '-', e.g. "...[col,row]"
	public String getColumn() {
		// For an id ending "/txtF-COL[2,5]", the result is "COL[2,5]"; with no '-', the whole
		// segment is returned, leading slash included.
		String field = tableId.substring(tableId.lastIndexOf('/'));
		return field.substring(field.indexOf('-') + 1);
	}

	public void processTable(TreeNode targetnode) {
		DefaultMutableTreeNode tmpnode = (DefaultMutableTreeNode) targetnode;
		SwingSpyPanel.ComponentWrapper wrpcomp = (SwingSpyPanel.ComponentWrapper) tmpnode
				.getUserObject();
		Component inpcomp = wrpcomp.component;

		// The bracket holds the column first, then the row: "COL[2,5]" gives column 2 and row 5,
		// read as getValueAt(5, 2).
		String colStr = getColumn().substring(
				getColumn().indexOf('[') + 1,
				getColumn().indexOf(','));

		sop("Column Num: " + colStr);

		String rowStr = getColumn().substring(
				getColumn().indexOf(',') + 1,
				getColumn().indexOf(']'));

		sop("Row Num: " + rowStr);

		SAPTable table = (SAPTable) inpcomp;
		TableModel model = table.getModel();

		setGuiComponent(model
				.getValueAt(Integer.parseInt(rowStr), Integer.parseInt(colStr)));

	}

	private void setGuiComponent(Object obj) {

		// The check box is toggled whatever cellValue holds.
		if (obj instanceof GuiCheckBox) {
			GuiCheckBox chkbx = (GuiCheckBox) obj;
			if (chkbx.isSelected()) {
				chkbx.setSelected(false);
			} else {
				chkbx.setSelected(true);
			}
		}

		if (obj instanceof GuiTextField) {
			GuiTextField txtfld = (GuiTextField) obj;
			txtfld.setText(cellValue);
		}

		if (obj instanceof GuiCTextField) {
			GuiCTextField txtfld = (GuiCTextField) obj;
			txtfld.setText(cellValue);
		}

	}

	private void sop(String str) {
		System.out.println(str);
	}

}

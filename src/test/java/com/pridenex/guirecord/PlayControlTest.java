/*
 * Tests single-step rules without a database. It covers PlayControl.performComponentAct on check
 * boxes, radio buttons, combo boxes and tables, and PlaySAPTable's parsing of a cell id and its
 * change of that cell. PlaySAPTable reaches the table through a tree node. Each test builds its
 * own components and then checks the state they are left in.
 */
package com.pridenex.guirecord;

import static org.junit.Assert.*;

import com.pridenex.bean.CompDataBean;
import com.sap.platin.r3.control.GuiCheckBox;
import com.sap.platin.r3.control.GuiTextField;
import com.sap.platin.r3.control.sapawt.*;

import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The rules one step rests on: PlayControl per component type, PlaySAPTable per cell.
 */
public class PlayControlTest {

	/**
	 * JUnit 4 makes a new instance for each test method, so this PlayControl carries no state from
	 * one test to the next.
	 */
	PlayControl play = new PlayControl();

	/**
	 * Only value and name are set; id, uiType, tooltip and the other fields stay null.
	 */
	CompDataBean bean(String value, String name) {
		CompDataBean bean = new CompDataBean();
		bean.setValue(value);
		bean.setName(name);
		return bean;
	}

	@Test
	public void checkBoxAndRadioButtonAreClickedOnlyWhenTheTooltipMatches() {
		SAPCheckBoxRenderer check = new SAPCheckBoxRenderer();
		SAPRadioButtonRenderer radio = new SAPRadioButtonRenderer();
		check.setToolTipText("Test run");
		radio.setToolTipText("Option A");
		// A name that differs from the tooltip must leave the button unselected.
		play.performComponentAct(check, bean(null, "Other"));
		play.performComponentAct(radio, bean(null, "Option B"));
		assertFalse(check.isSelected() || radio.isSelected());
		play.performComponentAct(check, bean(null, "Test run"));
		play.performComponentAct(radio, bean(null, "Option A"));
		assertTrue(check.isSelected() && radio.isSelected());
		// With no tooltip set, the check box stays unselected even for the name "Test run", while
		// a radio button with no tooltip and a null name is clicked.
		SAPCheckBoxRenderer bare = new SAPCheckBoxRenderer();
		SAPRadioButtonRenderer bareRadio = new SAPRadioButtonRenderer();
		play.performComponentAct(bare, bean(null, "Test run"));
		play.performComponentAct(bareRadio, bean(null, null));
		assertTrue(!bare.isSelected() && bareRadio.isSelected());
	}

	@Test
	public void comboBoxSelectsTheLastMatchAndKeepsItsSelectionWithoutOne() {
		SAPComboBoxRenderer combo = new SAPComboBoxRenderer();
		// items that show the same text but are not equal, so the index tells which one
		for (String item : new String[] { "EN", "DE", "EN" }) {
			combo.addItem(new StringBuilder(item));
		}
		// Items 0 and 2 both show EN, so an expected index of 2 pins the last match.
		play.performComponentAct(combo, bean("EN", null));
		assertEquals(2, combo.getSelectedIndex());
		// No item shows XX, so the earlier selection of index 2 stays.
		play.performComponentAct(combo, bean("XX", null));
		assertEquals(2, combo.getSelectedIndex());
	}

	@Test
	public void tableStepTogglesTheRowBeforeTheColon() {
		SAPTable table = new SAPTable();
		table.setModel(new DefaultTableModel(6, 4));
		// For "5:3", row 5 (the part before the colon) is selected, and the column part does not
		// add a selection.
		play.performComponentAct(table, bean("5:3", null));
		assertArrayEquals(new int[] { 5 }, table.getSelectedRows());
		// A second step on row 5, given with no colon, toggles that row off and leaves no row
		// selected.
		play.performComponentAct(table, bean("5", null));
		assertEquals(0, table.getSelectedRowCount());
	}

	@Test
	public void tableCellIdGivesTableAndColumnAndChangesTheCell() {
		// The table is the path part that starts with "tbl", and the column is the text after the
		// dash in the last part, with its brackets kept.
		PlaySAPTable cell = new PlaySAPTable("/usr/tblSAPDEMO/txtITEM-NAME[0,1]", "Bolt");
		assertEquals("tblSAPDEMO", cell.getTable());
		assertEquals("NAME[0,1]", cell.getColumn());
		// Both an id with no cell part after the table and a cell in a table named other than
		// tblSAPDEMO give a null table.
		assertNull(new PlaySAPTable("/usr/tblSAPDEMO_varCol", "1").getTable());
		assertNull(new PlaySAPTable("/usr/tblZITEMS/txtITEM-NAME[0,1]", "1").getTable());

		SAPTable table = new SAPTable();
		DefaultTableModel model = new DefaultTableModel(new Object[][] {
				{ new GuiTextField(), new GuiCheckBox() }, { new GuiTextField(), new GuiCheckBox() } },
				new Object[] { "Name", "Done" });
		table.setModel(model);
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(new SwingSpyPanel.ComponentWrapper(table));
		// NAME[0,1] writes Bolt into row 1, column 0, so the first bracket number is the column
		// and the second is the row; row 0 stays empty.
		cell.processTable(node);
		assertEquals("Bolt", model.getValueAt(1, 0).toString());
		assertEquals("", model.getValueAt(0, 0).toString());

		// A check box cell with a null value toggles. DONE[1,0] is row 0, column 1, so the first
		// call selects it and the second clears it.
		PlaySAPTable check = new PlaySAPTable("/usr/tblSAPDEMO/chkITEM-DONE[1,0]", null);
		check.processTable(node);
		assertTrue(((GuiCheckBox) model.getValueAt(0, 1)).isSelected());
		check.processTable(node);
		assertFalse(((GuiCheckBox) model.getValueAt(0, 1)).isSelected());
	}
}

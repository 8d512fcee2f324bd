/*
 * Runs each replay mode end to end. Each test writes step rows into script_step or atom_step and
 * opens the session window. It then runs PlayMain.main with a step number, a mode and item id 7.
 * Afterwards it checks the components, the rows written for the run id read beforehand, the
 * global_id counter and, for the full script, the screenshot files. The tests need the database
 * named in guirecord.properties, holding the step, result and global_id tables, and a display for
 * the Swing windows.
 */
package com.pridenex.guirecord;

import static org.junit.Assert.*;

import com.pridenex.db.DbConnect;
import com.sap.platin.SessionWindow;
import com.sap.platin.r3.control.GuiCheckBox;
import com.sap.platin.r3.control.sapawt.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each replay mode, started through PlayMain on the stand-in session window and the database.
 */
public class PlayGuiTest {

	/**
	 * Every component of the main window is named with this prefix followed by its own path.
	 */
	static final String W = "/app/con[0]/ses[0]/wnd[0]";
	DbConnect db = new DbConnect();
	Connection conn;
	SAPFrame frame;

	@Before
	public void open() {
		db.openConnection();
		conn = db.g_connect;
		frame = SessionWindow.open();
	}

	@After
	public void close() {
		// Every window, including the dialog, is disposed, so the next test's PlayMain finds only
		// the frame that test opens.
		for (Window window : Window.getWindows()) {
			window.dispose();
		}
		db.closeConnect();
	}

	// steps: sapid, uitype, evttxt, value, name, tooltip
	void record(String table, int num, String[]... steps) throws Exception {
		// Old rows for this number are deleted first so a rerun replays only these steps. Each
		// step is then inserted as num, its index i, and its six fields, in the table's column
		// order, so the table needs exactly eight columns.
		sql("DELETE FROM " + table + " WHERE num = ?", num);
		for (int i = 0; i < steps.length; i++) {
			List<Object> values = new ArrayList<Object>(Arrays.asList(num, i));
			values.addAll(Arrays.asList(steps[i]));
			sql("INSERT INTO " + table + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", values.toArray());
		}
	}

	/**
	 * Runs any statement with positional parameters. A query returns the first column of each row
	 * as text; any other statement returns an empty list.
	 */
	List<String> sql(String sql, Object... values) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				stmt.setObject(i + 1, values[i]);
			}
			if (stmt.execute()) {
				ResultSet rs = stmt.getResultSet();
				while (rs.next()) {
					rows.add(rs.getString(1));
				}
			}
		}
		return rows;
	}

	/**
	 * The rows of a run carry the value read here before the run starts, and after the run the
	 * counter is expected to be one higher.
	 */
	double lastid() throws Exception {
		return Double.parseDouble(sql("SELECT lastid FROM global_id").get(0));
	}

	/**
	 * PlayMain.main joins the replay thread, so all rows are written by the time the query runs.
	 * The query returns sapid|status|message for this run and item 7, ordered by written, a column
	 * the insert never sets, so its values come from the table itself.
	 */
	List<String> play(String table, int num, String mode, double runid) throws Exception {
		PlayMain.main(new String[] { "" + num, mode, "7" });
		return sql("SELECT sapid || '|' || status || '|' || message FROM " + table
				+ " WHERE scriptnum = ? AND runid = ? AND itemid = 7 ORDER BY written", num, runid);
	}

	/**
	 * A depth-first search that matches either a component's name or its simple class name; the
	 * class-name match is how the unnamed StatusTextLabel is found. It returns the first hit in
	 * child order, or null.
	 */
	Component find(Container parent, String name) {
		for (Component comp : parent.getComponents()) {
			if (name.equals(comp.getName()) || name.equals(comp.getClass().getSimpleName())) {
				return comp;
			}
			Component found = comp instanceof Container ? find((Container) comp, name) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	String text(String id) {
		return ((JTextComponent) find(frame, W + id)).getText();
	}

	boolean selected(String id) {
		return ((AbstractButton) find(frame, W + id)).isSelected();
	}

	@Test
	public void scriptReplaysEveryKindOfStep() throws Exception {
		record("script_step", 901,
				new String[] { W + "/usr/txtUSER", "SAPTextFieldRenderer", "Changed", "ALICE", null, null },
				new String[] { W + "/usr/pwdPASS", "SAPPasswordField", "Changed", "secret", null, null },
				new String[] { W + "/usr/ctxtCLIENT", "SAPCTextFieldRenderer", "Changed", "100", null, null },
				new String[] { W + "/usr/cmbLANG", "SAPComboBoxRenderer", "Clicked", null, null, null },
				new String[] { W + "/usr/cmbLANG", "SAPNovaComboPopup", "Clicked", "DE", null, null },
				new String[] { W + "/usr/chkTEST", "SAPCheckBoxRenderer", "Clicked", null, "Test run", null },
				new String[] { W + "/usr/radB", "SAPRadioButtonRenderer", "Clicked", null, "Option B", null },
				new String[] { W + "/usr/tabsTABS", "SAPTabStrip", "Tab", "1", null, null },
				new String[] { W + "/usr/tblSAPDEMO/txtITEM-NAME[0,1]", "GuiTextField", "Changed", "Bolt", null, null },
				new String[] { W + "/usr/tblSAPDEMO/chkITEM-DONE[2,1]", "GuiCheckBox", "Clicked", null, null, null },
				new String[] { W + "/usr/tblSAPDEMO_varCol", "SAPTable", "Clicked", "2:0", null, null },
				new String[] { W + "/usr/selDEMO[0]", "SAPSelectionButton", "Clicked", null, null, null },
				new String[] { W + "/tbar[0]/okcd", "OKCodeTextField", "Enter", "/nVA01", null, null },
				new String[] { W + "/tbar[0]/btn[11]", "SAPButtonRenderer", "Clicked", null, null, "Save" },
				new String[] { W + "/mbar/menu[0]", "SAPMenu", "Clicked", null, null, null },
				new String[] { W + "/mbar/menu[0]/menu[0]", "SAPMenuItem", "Clicked", null, null, null },
				new String[] { "/app/con[0]/ses[0]/wnd[1]/usr/btnYES", "SAPButtonRenderer", "Clicked", null, null, null });
		double runid = lastid();
		// The start time lets the screenshot check below ignore folders left by earlier runs.
		long start = System.currentTimeMillis();
		List<String> rows = play("result_script", 901, "script", runid);

		assertEquals("ALICE", text("/usr/txtUSER"));
		assertEquals("secret", text("/usr/pwdPASS"));
		assertEquals("100", text("/usr/ctxtCLIENT"));
		assertEquals("DE", ((SAPComboBoxRenderer) find(frame, W + "/usr/cmbLANG")).getSelectedItem());
		assertTrue(selected("/usr/chkTEST") && selected("/usr/radB") && selected("/usr/selDEMO[0]"));
		assertFalse(selected("/usr/radA") || selected("/usr/selDEMO[1]"));
		assertEquals(1, ((SAPTabStrip) find(frame, W + "/usr/tabsTABS")).getSelectedIndex());
		SAPTable table = (SAPTable) find(frame, W + "/usr/tblSAPDEMO_varCol");
		assertEquals("Bolt", table.getValueAt(1, 0).toString());
		assertTrue(((GuiCheckBox) table.getValueAt(1, 2)).isSelected());
		assertArrayEquals(new int[] { 2 }, table.getSelectedRows());
		// Only the dialog's Yes button sets this text, so it shows that the menu item step and the
		// step in the second window both replayed.
		assertEquals("Logged off", ((SAPStatusBar.StatusTextLabel) find(frame, "StatusTextLabel")).getText());

		// the combo box step writes no row of its own
		assertEquals(16, rows.size());
		// Because the combo box step writes no row, the thirteenth recorded step is at index 11.
		// Its message is the one the window's Enter button sets from the user and OK code typed
		// earlier.
		assertEquals(W + "/tbar[0]/okcd|S|User ALICE, OK code /nVA01", rows.get(11));
		// Save counts checked Done cells; only row 1's cell was set, by the chkITEM-DONE[2,1]
		// step.
		assertEquals(W + "/tbar[0]/btn[11]|S|Data saved, 1 checked", rows.get(12));
		assertEquals(runid + 1, lastid(), 0);

		// Gives the screenshot writes time to finish before the folder is listed.
		Thread.sleep(1000);
		// Keeps the folders named for script 901 that were changed no more than a second before
		// the run began, which allows for coarse file times, and then takes the newest of them.
		File[] dirs = new File(DbConnect.settings().getProperty("screenshot.dir"))
				.listFiles(dir -> dir.getName().startsWith("901_") && dir.lastModified() >= start - 1000);
		File dir = Arrays.stream(dirs).max(Comparator.comparing(File::lastModified)).get();
		// The folder holds as many PG_ files as there are recorded steps, 17, and more than ten
		// PC_ files.
		assertEquals(17, dir.list((d, name) -> name.startsWith("PG_")).length);
		assertTrue(dir.list((d, name) -> name.startsWith("PC_")).length > 10);
	}

	/**
	 * The play and toobj modes both replay the one-step atom 902 from atom_step and differ only in
	 * the result table they write to.
	 */
	void atom(String mode, String table) throws Exception {
		record("atom_step", 902, new String[] { W + "/usr/txtUSER", "SAPTextFieldRenderer", "Enter", "BOB", null, null });
		double runid = lastid();
		// The OK code is empty in the message because this window's OK code field is never filled.
		assertEquals(Arrays.asList(W + "/usr/txtUSER|S|User BOB, OK code "), play(table, 902, mode, runid));
		assertEquals(runid + 1, lastid(), 0);
	}

	@Test
	public void playWritesAtomResults() throws Exception {
		atom("play", "result_atom");
	}

	@Test
	public void toobjWritesTestObjectResults() throws Exception {
		atom("toobj", "result_testobj");
	}

	@Test
	public void missingElementDoesNotStopTheRun() throws Exception {
		// These steps are a missing component, a popup step with no combo box step before it, the
		// No button in the dialog, and an Enter with an empty user, which makes the window report
		// an error.
		record("script_step", 903,
				new String[] { W + "/usr/txtNONE", "SAPTextFieldRenderer", "Changed", "X", null, null },
				// a popup step with no combo box step before it, then Enter in the dialog
				new String[] { W + "/usr/cmbLANG", "SAPNovaComboPopup", "Clicked", "DE", null, null },
				new String[] { W + "/mbar/menu[0]/menu[0]", "SAPMenuItem", "Clicked", null, null, null },
				new String[] { "/app/con[0]/ses[0]/wnd[1]/usr/btnNO", "SAPButtonRenderer", "Enter", null, null, null },
				new String[] { W + "/usr/txtUSER", "SAPTextFieldRenderer", "Enter", "", null, null });
		double runid = lastid();
		List<String> rows = play("result_script", 903, "script", runid);
		// Five rows for five steps shows that no failing step stopped the run.
		assertEquals(5, rows.size());
		assertEquals(W + "/usr/txtUSER|E|Fill in all required entry fields", rows.get(4));
		assertEquals(runid + 1, lastid(), 0);
	}

	@Test
	public void throwingStepEndsTheRunButAdvancesItsId() throws Exception {
		// The tab step's value is not a number, and the test expects the run to stop there after
		// writing only the first step's row, while the counter still advances.
		record("script_step", 904,
				new String[] { W + "/usr/txtUSER", "SAPTextFieldRenderer", "Changed", "EVE", null, null },
				new String[] { W + "/usr/tabsTABS", "SAPTabStrip", "Tab", "Second", null, null });
		double runid = lastid();
		assertEquals(1, play("result_script", 904, "script", runid).size());
		assertEquals(runid + 1, lastid(), 0);
	}

	@Test
	public void unknownModeWritesNoRow() throws Exception {
		double runid = lastid();
		// An unknown mode writes no rows and leaves the counter unchanged.
		assertEquals(0, play("result_script", 901, "replay", runid).size());
		assertEquals(runid, lastid(), 0);
	}
}

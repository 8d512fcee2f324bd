// Stand-in for a SAP GUI for Java session window: it opens an SAPFrame with named components,
// then starts the replay with PlayMain.
package com.sap.platin;

import com.pridenex.guirecord.PlayMain;
import com.sap.platin.r3.control.GuiCTextField;
import com.sap.platin.r3.control.GuiCheckBox;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.control.GuiTextField;
import com.sap.platin.r3.control.sapawt.*;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.DefaultTableModel;

public class SessionWindow {

	static final String WND = "/app/con[0]/ses[0]/wnd[0]";

	public static void main(String[] args) throws Exception {
		open();
		PlayMain.main(args);
		for (Window window : Window.getWindows()) {
			window.dispose();
		}
	}

	public static SAPFrame open() {
		// the plain metal theme: the default one's gradients lock the component tree inside a
		// radio button's paint, which deadlocks a doClick from the replay thread
		MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
		SAPFrame frame = named(new SAPFrame(), WND);
		frame.setLayout(new FlowLayout());
		SAPStatusBar bar = new SAPStatusBar();
		SAPStatusBar.StatusTextLabel status = bar.new StatusTextLabel();
		bar.add(status);

		SAPDialog dialog = named(new SAPDialog(), "/app/con[0]/ses[0]/wnd[1]");
		dialog.setLayout(new FlowLayout());
		dialog.add(button("/app/con[0]/ses[0]/wnd[1]/usr/btnYES", "Yes", e -> {
			status.setMessage("S", "Logged off");
			dialog.setVisible(false);
		}));
		dialog.add(button("/app/con[0]/ses[0]/wnd[1]/usr/btnNO", "No", e -> dialog.setVisible(false)));
		dialog.pack();

		SAPMenu menu = named(new SAPMenu(), WND + "/mbar/menu[0]");
		menu.setText("System");
		SAPMenuItem logoff = named(new SAPMenuItem(), WND + "/mbar/menu[0]/menu[0]");
		logoff.setText("Log Off");
		logoff.addActionListener(e -> dialog.setVisible(true));
		menu.add(logoff);
		JMenuBar menubar = new JMenuBar();
		menubar.add(menu);
		frame.setJMenuBar(menubar);

		SAPOKCodeField okcodefield = new SAPOKCodeField();
		SAPOKCodeField.OKCodeTextField okcode = named(okcodefield.new OKCodeTextField(), WND + "/tbar[0]/okcd");
		okcode.setColumns(8);
		okcodefield.add(okcode);
		frame.add(okcodefield);

		SAPTextFieldRenderer user = named(new SAPTextFieldRenderer(), WND + "/usr/txtUSER");
		user.setColumns(8);
		frame.add(button(WND + "/tbar[0]/btn[0]", "Enter", e -> {
			if (user.getText().isEmpty()) {
				status.setMessage("E", "Fill in all required entry fields");
			} else {
				status.setMessage("S", "User " + user.getText() + ", OK code " + okcode.getText());
			}
		}));
		DefaultTableModel model = new DefaultTableModel(new String[] { "Name", "Unit", "Done" }, 0);
		frame.add(button(WND + "/tbar[0]/btn[11]", "Save", e -> {
			int checked = 0;
			for (int row = 0; row < model.getRowCount(); row++) {
				checked += ((GuiCheckBox) model.getValueAt(row, 2)).isSelected() ? 1 : 0;
			}
			status.setMessage("S", "Data saved, " + checked + " checked");
		}));

		frame.add(user);
		SAPPasswordField pass = named(new SAPPasswordField(), WND + "/usr/pwdPASS");
		pass.setColumns(8);
		frame.add(pass);
		SAPCTextFieldRenderer client = named(new SAPCTextFieldRenderer(), WND + "/usr/ctxtCLIENT");
		client.setColumns(4);
		frame.add(client);
		SAPComboBoxRenderer lang = named(new SAPComboBoxRenderer(), WND + "/usr/cmbLANG");
		for (String item : new String[] { "EN", "DE", "FR" }) {
			lang.addItem(item);
		}
		frame.add(lang);
		SAPCheckBoxRenderer test = named(new SAPCheckBoxRenderer(), WND + "/usr/chkTEST");
		test.setToolTipText("Test run");
		frame.add(test);
		ButtonGroup group = new ButtonGroup();
		for (String option : new String[] { "A", "B" }) {
			SAPRadioButtonRenderer radio = named(new SAPRadioButtonRenderer(), WND + "/usr/rad" + option);
			radio.setToolTipText("Option " + option);
			group.add(radio);
			frame.add(radio);
		}
		SAPTabStrip tabs = named(new SAPTabStrip(), WND + "/usr/tabsTABS");
		tabs.addTab("First", new JPanel());
		tabs.addTab("Second", new JPanel());
		frame.add(tabs);

		GuiTableControl tablecontrol = new GuiTableControl();
		SAPTable table = named(new SAPTable(), WND + "/usr/tblSAPDEMO_varCol");
		for (int row = 0; row < 3; row++) {
			model.addRow(new Object[] { new GuiTextField(), new GuiCTextField(), new GuiCheckBox() });
			tablecontrol.add(named(tablecontrol.new SAPSelectionButton(), WND + "/usr/selDEMO[" + row + "]"));
		}
		table.setModel(model);
		tablecontrol.add(table);
		frame.add(tablecontrol);
		frame.add(bar);

		frame.setSize(600, 400);
		frame.setVisible(true);
		return frame;
	}

	static SAPButtonRenderer button(String id, String tooltip, ActionListener action) {
		SAPButtonRenderer button = named(new SAPButtonRenderer(), id);
		button.setText(tooltip);
		button.setToolTipText(tooltip);
		button.addActionListener(action);
		return button;
	}

	static <T extends Component> T named(T comp, String id) {
		comp.setName(id);
		return comp;
	}
}

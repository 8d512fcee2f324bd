/*
 * Runs a stored sequence of recorded steps against the open GUI windows, on its own thread. play
 * first reads the steps for scriptnum from the database according to the mode. For each step it
 * finds the window the step belongs to and mirrors that window's component hierarchy into the tree
 * under root. It then looks up the step's component by its id, hands it to PlayControl, and
 * presses Enter, waits or reads the status bar as the step's event and tooltip text require. Each
 * executed step gets a result row keyed by the run id read at the start. The search helpers share
 * targetnode, so each caller clears it before searching.
 */
package com.pridenex.guirecord;

import com.sap.platin.r3.control.sapawt.SAPDialog;
import com.sap.platin.r3.control.sapawt.SAPFrame;
import com.pridenex.bean.CompDataBean;
import com.pridenex.db.DbConnect;
import com.pridenex.db.DbGlobalInc;
import com.pridenex.db.DbInsertResult;
import com.pridenex.db.DbReadPlay;
import com.pridenex.db.DbReadScript;
import com.pridenex.wrapper.WriteFilesToRemote;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class PlayGui implements Runnable {

	PlayControl play;
	DefaultMutableTreeNode root;
	/**
	 * Result slot shared by searchNode and its callers: while it is non-null, searchNode returns
	 * it without searching, so it must be reset before every new search.
	 */
	TreeNode targetnode = null;
	/**
	 * Found on the first Enter and reused for the rest of the run, even after winInitialize
	 * rebuilds the tree.
	 */
	TreeNode ok_node = null;
	TreeNode status_node = null;
	TreeNode menu_node = null;
	Component g_winobj;
	int scriptnum;
	String l_mode = null;
	Toolkit l_toolkit;
	int l_itemid = 0;
	WriteFilesToRemote remote_file = new WriteFilesToRemote();
	String dirname = null;
	/**
	 * Reset to true at the start of each step and set false by performUI when the step's component
	 * is not found.
	 */
	boolean status = true;

	public PlayGui(SAPFrame l_winobj, int num, String mode, int itemid,
			Toolkit toolkit) {

		root = new DefaultMutableTreeNode();
		g_winobj = l_winobj;
		scriptnum = num;
		l_mode = mode;
		l_toolkit = toolkit;
		l_itemid = itemid;

	}

	@Override
	public void run() {

		play();

		sop("DONE  DONE");

	}

	private void play() {

		sop("Start of play");
		List<CompDataBean> beanlist = null;
		DbConnect conn = new DbConnect();
		conn.openConnection();

		if (l_mode.equals("script")) {
			sop("In Script DB Execution");
			DbReadScript readscript = new DbReadScript(scriptnum);
			beanlist = readscript.read(conn.g_connect);
		}

		if (l_mode.equals("play") || l_mode.equals("toobj")) {
			sop("In Play DB Execution");
			DbReadPlay readplay = new DbReadPlay(scriptnum);
			beanlist = readplay.read(conn.g_connect);
		}

		sop("Read Db Done");
		String tmpid = null;

		try {
			DbGlobalInc global = new DbGlobalInc();
			// Read once per run, so every result row of this run carries the same id. It is
			// advanced in the database before the steps, so a step that throws can't leave its rows
			// under the id of the next run.
			double lastid = global.getLastID(conn.g_connect);

			dirname = remote_file.writeDir(scriptnum + "");

			play = new PlayControl(dirname);
			// An empty list, or a null one from a mode other than the three handled above, makes
			// get(0) throw. The catch prints the exception and finally still closes the
			// connection, so no step runs.
			CompDataBean beaninit = beanlist.get(0);
			global.globalupdate(conn.g_connect, (lastid + 1));

			sop("Start win 1");
			// The first step decides the starting window. Ids under /wnd[0]/ keep the frame passed
			// in and poll every second until its wait cursor clears. Any other id waits 3 s once
			// if the cursor is busy, then switches to the dialog.
			if (beaninit.getId() != null) {
				if (beaninit.getId().contains("/wnd[0]/")) {
					while (g_winobj.getCursor().getType() == Cursor.WAIT_CURSOR) {
						performWait(1000);
					}
				} else {
					if (g_winobj.getCursor().getType() == Cursor.WAIT_CURSOR) {
						performWait(3000);
					}
					winInitialize(beaninit.getId());
				}
				addNode(root, g_winobj);
			}

			sop("end win 1");

			if (beanlist != null) {
				for (int i = 0; i < beanlist.size(); i++) {
					status = true;

					sop("----------------------------------------");
					sop("Cursor: " + g_winobj.getCursor().getType());
					sop("----------------------------------------");

					CompDataBean bean = beanlist.get(i);

					if ((bean.getId() != null)
							&& (!bean.getId().contains("/wnd[0]/"))) {
						winInitialize(bean.getId());
					}
					sop(bean.getId());

					// status text entries are read back, not replayed
					if ((bean.getId() != null)
							&& (bean.getId().contains("StatusText"))) {
						continue;
					}

					// Runs for every step with an id, so the tree reflects the window as it is
					// after the previous step's actions; a null id leaves the old tree in place.
					winInitialize(bean.getId());

					sop("---------------Bean Values---------------------");

					sop("ID : " + bean.getId() + "-----" + " Value : "
							+ bean.getValue());

					while (g_winobj.getCursor().getType() == Cursor.WAIT_CURSOR) {
						performWait(1000);

					}

					// Captures the whole current window for each step, not just the target
					// component; the thread is not joined.
					ImageSave saveimg = new ImageSave(g_winobj, null, bean,
							dirname, "PG");
					Thread treadsaveimg = new Thread(saveimg);
					treadsaveimg.start();

					sop("-----------------------------------------------");

					// Steps missing event text or a UI type are neither played nor given a result
					// row.
					if (bean.getEvtTxt() != null && bean.getUIType() != null) {

						// the combo box id is kept for the popup entry that follows it
						if (bean.getUIType().equals("SAPComboBoxRenderer")) {
							tmpid = bean.getId();

							if (bean.getEvtTxt().contains("Enter")) {
								sop("Perform Enter");
								performEnter();
								performWait(500);
							}
							continue;
						}

						if (bean.getUIType().equals("SAPNovaComboPopup")) {
							bean.setId(tmpid);
							tmpid = null;
						}

						if ((bean.getId() != null)
								&& (bean.getId().contains("tblSAP"))) {
							PlaySAPTable playSAP = new PlaySAPTable(
									bean.getId(), bean.getValue());
							TreeNode tabNode = null;
							targetnode = null;
							// The table's node is the first whose text contains the table name
							// plus "_varCol", e.g. "tblSAPX_varCol".
							if ((playSAP.getTable() != null))
								tabNode = searchNode(root, playSAP.getTable()
										+ "_varCol");

							if (tabNode != null) {
								playSAP.processTable(tabNode);
								performWait(100);
								if (bean.getEvtTxt().contains("Enter")) {
									sop("Table Perform Enter");
									performEnter();
								}
								// A table step records its own result and skips the generic path
								// below.
								bean.setStatus("Sucess");
								insertResult(l_mode, bean, conn, lastid,
										l_itemid);
								continue;
							} else {
								// Falls through to the generic path below, whose status assignment
								// replaces this text.
								bean.setStatus("Fail: No Element found");
							}

						}

						performUI(bean);

						// status is false only when performUI found no node; such a step still
						// records "Fail" and still gets the Enter and waits below.
						if (status) {
							bean.setStatus("Sucess");
						} else {
							bean.setStatus("Fail");
						}

						if (bean.getEvtTxt().contains("Enter")) {
							sop("Perform Enter");
							performEnter();
							performWait(200);
						}

						if (bean.getEvtTxt().contains("Clicked")
								|| bean.getEvtTxt().contains("Tab")) {
							sop("Clicked");
							performWait(250);
						}

						if (bean.getUIType().contains("OKCodeTextField")) {
							sop("OKCodeTextField Wait");
							performWait(500);
						}

						if ((bean.getTooltip() != null)
								&& ((bean.getTooltip().contains("Execute")) || (bean
										.getTooltip().contains("Save")))) {
							sop("Execute/Save Wait");
							performWait(1000);

							performStatusCheck(bean);
						}
						// Execute or Save steps read the status bar twice, once after the 1 s wait
						// and again here. When a status label is found, PlayControl replaces the
						// status just set with the label's message type.
						performStatusCheck(bean);
						insertResult(l_mode, bean, conn, lastid, l_itemid);

					}

				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			conn.closeConnect();
		}

		sop("End of play");

	}

	// depth-first search; the first match is kept in targetnode, which callers reset beforehand
	private TreeNode searchNode(TreeNode parent, String schstr) {

		if (targetnode == null) {
			for (int i = 0; i < parent.getChildCount(); i++) {
				TreeNode node = parent.getChildAt(i);
				// DefaultMutableTreeNode.toString() returns its user object's toString(), so this
				// is a substring test on the wrapper's text.
				if ((node.toString()).contains(schstr)) {
					targetnode = node;
					return targetnode;
				}
				searchNode(node, schstr);
			}
		}
		return targetnode;

	}

	private void addNode(DefaultMutableTreeNode parent,
			Component component) {
		// Mirrors the AWT hierarchy depth-first: every component gets a node wrapping it, and each
		// container gets one child node per component, in getComponents() order.
		DefaultMutableTreeNode componentNode = new DefaultMutableTreeNode(
				new SwingSpyPanel.ComponentWrapper(component));
		parent.add(componentNode);

		if (component instanceof Container) {
			Container container = (Container) component;
			Component[] childComponents = container.getComponents();
			for (Component child : childComponents) {
				addNode(componentNode, child);
			}
		}

	}

	private void performWait(long num) {
		sop("Start of performWait");
		try {
			// An interruption is printed and ends the wait early; Thread.sleep clears the
			// interrupted flag when it throws, and it is not set again here.
			Thread.sleep(num);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		sop("Start of performWait");
	}

	// ids under /wnd[0]/ belong to the main frame, all others to a dialog
	private void winInitialize(String uiid) {
		sop("Start of winInitialize");

		if (uiid != null) {
			sop("---------------");
			sop(" UIDD: " + uiid);
			sop("---------------");
			for (Window window : Frame.getWindows()) {
				sop("Window :" + window);
				sop("SAP: " + window.getClass().toString());
				// Matching is by the text of the class name, not instanceof. Windows later in
				// Frame.getWindows() overwrite g_winobj, so the last matching frame or dialog
				// wins.
				if (window.getClass().toString().contains(".SAPFrame")) {
					SAPFrame winobj = (SAPFrame) window;
					if (uiid.contains("/wnd[0]/")) {
						g_winobj = winobj;
						sop("Window Set :" + window);
					}
				}
				if (window.getClass().toString().contains(".SAPDialog")) {
					SAPDialog winobj = (SAPDialog) window;
					sop("UIID: " + uiid);
					if (!uiid.contains("/wnd[0]/")) {
						g_winobj = winobj;
						sop("Window Set :" + window);
					}
				}

			}

			// The tree is rebuilt from scratch, so nodes found before this call are no longer
			// under root, except the cached ok_node.
			root.removeAllChildren();
			addNode(root, g_winobj);
		}
		sop("End of winInitialize");
	}

	private void sop(String txt) {
		System.out.println(txt);
	}

	private void performEnter() {
		sop("Start of performEnter");
		CompDataBean l_bean = new CompDataBean();
		// Value and name are blank, so any text PlayControl sets on the node's component is empty.
		l_bean.setValue("");
		l_bean.setName("");
		if (ok_node != null) {
			// The cached node is played without checking the current tree, so after a switch to a
			// dialog it still acts on the component found first.
			play.doPlay(ok_node, l_bean);
		} else {
			targetnode = null;
			ok_node = searchNode(root, "/app/con[0]/ses[0]/wnd[0]/tbar[0]/btn[0]");
			// a dialog's tree has no Enter button of the main window
			if (ok_node != null) {
				play.doPlay(ok_node, l_bean);
			}
		}
		sop("OK Node wait");
		sop("End of performEnter");
	}

	private void performStatusCheck(CompDataBean l_bean) {
		sop("Start of performStatusCheck");
		targetnode = null;
		status_node = searchNode(root, "StatusTextLabel");
		// The pause falls between finding the label and reading it; with no label in the current
		// tree the bean keeps its status.
		performWait(100);
		if (status_node != null) {
			play.doPlay(status_node, l_bean);
		}
		sop("End of performStatusCheck");
	}

	private void performLogoff() {
		targetnode = null;
		menu_node = searchNode(root, "SAPMenu");
		CompDataBean l_bean = new CompDataBean();
		l_bean.setValue("System-Log Off");
		l_bean.setName("");
		play.doPlay(menu_node, l_bean);
	}

	private void performUI(CompDataBean bean) {
		sop("Start of perfromUI");
		targetnode = null;
		// a step without an id, such as a popup step with no combo box step before it, is not found
		TreeNode mcl_node = bean.getId() == null ? null : searchNode(root, bean.getId());
		if (mcl_node != null) {
			play.doPlay(mcl_node, bean);
		} else {
			status = false;
			sop("The Element is not Found..........................");
		}
		sop("End of perfromUI");
	}

	private void insertResult(String mode, CompDataBean bean, DbConnect conn,
			double lastid, int itemid) {

		sop("Start of insertResult");
		String tablename = "";
		// Maps the run mode to its result table; any other mode leaves the name empty.
		if (mode.equals("script")) {
			tablename = "result_script";
		} else if (mode.equals("play")) {
			tablename = "result_atom";
		} else if (mode.equals("toobj")) {
			tablename = "result_testobj";
		}
		DbInsertResult result = new DbInsertResult(bean, tablename);
		result.insertStable(conn.g_connect, scriptnum, lastid, itemid);

		sop("Start of insertResult");
	}

}

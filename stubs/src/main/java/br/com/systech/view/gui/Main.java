package br.com.systech.view.gui;

import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.dao.AjusteDAO;
import br.com.systech.classes.dao.Conexao;
import br.com.systech.classes.dao.EmpresaDAO;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFrame;

/** Stand-in for the ERP's main window: a plain frame that gives the dialogs the company and the settings. */
public class Main extends JFrame {

	public Main() {
		super("ERP (stand-in)");
		setSize(420, 240);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	public Empresa getEmpresaPrincipal() {
		return new EmpresaDAO().get("1");
	}

	public AjusteDAO getAjusteDAO() {
		return new AjusteDAO();
	}

	/** Usage: Main dialogClass [settingsFile]; the settings file defaults to stubs/erp.properties. */
	public static void main(String[] args) throws Exception {
		Properties prop = new Properties();
		try (Reader leitor = new InputStreamReader(new FileInputStream(args.length > 1 ? args[1] : "stubs/erp.properties"), StandardCharsets.UTF_8)) {
			prop.load(leitor);
		}
		Conexao.setUrl(prop.getProperty("db.url"));
		Main main = new Main();
		main.setLocationRelativeTo(null);
		main.setVisible(true);
		JDialog dialogo = (JDialog) Class.forName(args[0]).getConstructor(JFrame.class, Properties.class).newInstance(main, prop);
		dialogo.setVisible(true);
		System.exit(0);
	}
}

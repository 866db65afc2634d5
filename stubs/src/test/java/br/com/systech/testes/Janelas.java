package br.com.systech.testes;

import br.com.systech.classes.dao.Conexao;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: loads the example database and answers the dialogs' option panes and error views. */
public class Janelas {

	private static int bancos;
	private final List<String> mensagens = new ArrayList<>();
	private final Set<Window> vistas = new HashSet<>();
	private volatile boolean ativo = true;

	public static void iniciarBanco() throws SQLException {
		Conexao.setUrl("jdbc:h2:mem:teste" + ++bancos + ";DB_CLOSE_DELAY=-1");
		Conexao.getConnection().createStatement().execute("RUNSCRIPT FROM 'classpath:exemplo.sql'");
	}

	public static void ajuste(String chave, String valor) throws SQLException {
		PreparedStatement ps = Conexao.getConnection().prepareStatement("MERGE INTO ajuste KEY (chave) VALUES (?, ?)");
		ps.setString(1, chave);
		ps.setString(2, valor);
		ps.execute();
	}

	@SuppressWarnings("unchecked")
	public static <T> T campo(Object objeto, String nome) throws ReflectiveOperationException {
		Field campo = objeto.getClass().getDeclaredField(nome);
		campo.setAccessible(true);
		return (T) campo.get(objeto);
	}

	/** Confirm dialogs get resposta, message dialogs OK; any other dialog (the error view) is closed. */
	public static Janelas responder(int resposta) {
		Janelas janelas = new Janelas();
		Thread vigia = new Thread(() -> {
			while (janelas.ativo) {
				try {
					SwingUtilities.invokeAndWait(() -> janelas.responderJanelas(resposta));
					Thread.sleep(50);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
		vigia.setDaemon(true);
		vigia.start();
		return janelas;
	}

	private void responderJanelas(int resposta) {
		for (Window janela : Window.getWindows()) {
			// A dialog is answered on the poll after the one that first sees it, once its modal loop has started.
			if (!(janela instanceof JDialog) || !janela.isShowing() || vistas.add(janela)) {
				continue;
			}
			JDialog dialogo = (JDialog) janela;
			for (Component componente : dialogo.getContentPane().getComponents()) {
				if (componente instanceof JOptionPane) {
					JOptionPane painel = (JOptionPane) componente;
					adicionar(String.valueOf(painel.getMessage()));
					painel.setValue(painel.getOptionType() == JOptionPane.DEFAULT_OPTION ? JOptionPane.OK_OPTION : resposta);
					return;
				}
			}
			adicionar("ERRO: " + dialogo.getTitle());
			dialogo.dispose();
		}
	}

	private synchronized void adicionar(String mensagem) {
		mensagens.add(mensagem);
	}

	public synchronized List<String> mensagens() {
		return new ArrayList<>(mensagens);
	}

	public void parar() {
		ativo = false;
	}
}

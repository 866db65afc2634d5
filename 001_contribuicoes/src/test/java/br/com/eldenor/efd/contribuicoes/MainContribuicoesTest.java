/*
 * Drives the MainContribuicoes dialog end to end. Each test builds the dialog over a new Main with
 * mail properties aimed at localhost, calls confirmar, and checks the messages shown, whether the
 * dialog is still displayable, and the text file written under DominiosDocs. Settings go in
 * through Janelas.ajuste before the dialog is built. The SMTP tests start a GreenMail server on a
 * dynamic port and put that port into the shared properties first.
 */
package br.com.eldenor.efd.contribuicoes;

import static br.com.systech.testes.Janelas.campo;
import static org.junit.jupiter.api.Assertions.*;

import br.com.systech.testes.Janelas;
import br.com.systech.view.gui.Main;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.toedter.calendar.JDateChooser;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import javax.swing.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainContribuicoesTest {

	private final Properties prop = new Properties();

	@BeforeEach
	void iniciar() throws Exception {
		Janelas.iniciarBanco();
		prop.setProperty("mail.smtp.host", "localhost");
		prop.setProperty("mail.from", "sped@localhost");
	}

	private MainContribuicoes dialogo() {
		// Every dialog gets the same prop object, so the tests set mail.smtp.port in it before
		// calling this.
		return new MainContribuicoes(new Main(), prop);
	}

	private static String sped(MainContribuicoes d, String data) throws Exception {
		// Formats the named date field as ddMMyyyy, the form used in the file name and in the 0000
		// line.
		return new SimpleDateFormat("ddMMyyyy").format(((JDateChooser) campo(d, data)).getDate());
	}

	/** Runs confirmar answering NO_OPTION; returns the messages shown. */
	private static List<String> confirmar(MainContribuicoes d, boolean esperado) {
		Janelas janelas = Janelas.responder(JOptionPane.NO_OPTION);
		assertEquals(esperado, d.confirmar(false));
		janelas.parar();
		return janelas.mensagens();
	}

	private static List<String> linhas(MainContribuicoes d) throws Exception {
		// The file name joins both period dates; the text is read as ISO-8859-1 so that accented
		// text matches.
		String texto = Files.readString(Path.of(System.getProperty("user.dir"), "DominiosDocs", "Contribuicoes_" + sped(d, "data_inicio") + "_" + sped(d, "data_final") + ".txt"), StandardCharsets.ISO_8859_1);
		assertTrue(texto.endsWith("\r\n"));
		// Every line must end in CRLF: the text ends with one, and once the CRLF pairs are removed
		// no bare LF remains.
		assertFalse(texto.replace("\r\n", "").contains("\n"));
		// String.split drops the empty string after the final CRLF, so the list holds exactly the
		// record lines and its size can be compared with 9999.
		return List.of(texto.split("\r\n"));
	}

	private static Map<String, Long> contagem(List<String> linhas) {
		// Splitting "|C100|..." on the pipe gives an empty first element, so index 1 is the
		// register code; LinkedHashMap keeps first-appearance order, matching the order of the
		// 9900 lines.
		return linhas.stream().collect(Collectors.groupingBy(l -> l.split("\\|")[1], LinkedHashMap::new, Collectors.counting()));
	}

	@Test
	void aberturaLePeriodoPerfilEEmail() throws Exception {
		Janelas.ajuste("op.perfil.sped", "X");
		Janelas.ajuste("op.enviar.sped", "S");
		MainContribuicoes d = dialogo();
		Calendar c = Calendar.getInstance();
		// Moves to the previous month and then to its first day; getActualMaximum below gives that
		// month's last day, 28 to 31.
		c.add(Calendar.MONTH, -1);
		c.set(Calendar.DATE, 1);
		assertEquals(new SimpleDateFormat("ddMMyyyy").format(c.getTime()), sped(d, "data_inicio"));
		c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
		assertEquals(new SimpleDateFormat("ddMMyyyy").format(c.getTime()), sped(d, "data_final"));
		// The unknown profile setting X shows B.
		assertEquals("B", ((JComboBox<?>) campo(d, "perfil")).getSelectedItem());
		assertTrue(((JCheckBox) campo(d, "enviarSpedPorEmail")).isSelected());
		Janelas.ajuste("op.perfil.sped", "C");
		Janelas.ajuste("op.enviar.sped", "N");
		d = dialogo();
		assertEquals("C", ((JComboBox<?>) campo(d, "perfil")).getSelectedItem());
		assertFalse(((JCheckBox) campo(d, "enviarSpedPorEmail")).isSelected());
	}

	@Test
	void confirmarGravaOArquivo() throws Exception {
		File pasta = new File(System.getProperty("user.dir"), "DominiosDocs");
		// Removing the folder first makes the run create both the folder and the file.
		for (File arquivo : Optional.ofNullable(pasta.listFiles()).orElse(new File[0])) arquivo.delete();
		pasta.delete();
		MainContribuicoes d = dialogo();
		assertEquals(List.of("CONTRIBUIÇÕES FISCAL concluido com sucesso!\nDeseja abrir a pasta de speds?"), confirmar(d, true));
		assertFalse(d.isDisplayable());
		List<String> l = linhas(d);
		Map<String, Long> n = contagem(l);
		assertEquals("|0000||0|||" + sped(d, "data_inicio") + "|" + sped(d, "data_final") + "|Comercio Exemplo Ltda|11222333000181|SP|3550308|||1|", l.get(0));
		assertTrue(l.get(2).startsWith("|0100|Maria Contadora|12345678909|SP123456|"), l.get(2));
		assertEquals(Set.of("1", "2", "3", "4"), l.stream().filter(x -> x.startsWith("|0150|")).map(x -> x.split("\\|")[2]).collect(Collectors.toSet()));
		assertTrue(l.contains("|0150|3|João Cliente|1058||98765432100||3550308||Rua das Flores|12|Apto 3|Jardim|"));
		assertEquals(List.of(4L, 2L, 2L, 1L, 3L, 2L), List.of(n.get("0150"), n.get("0190"), n.get("0200"), n.get("0450"), n.get("C100"), n.get("C170")));
		// Children are written right after their parent, so the purchase note's two C170 lines sit
		// at the next two indexes.
		int compra = l.indexOf(l.stream().filter(x -> x.startsWith("|C100|0|1|2|55|00|1|1001|")).findFirst().orElseThrow());
		assertTrue(l.get(compra + 1).startsWith("|C170|1|10||24,00|UN|84,00|0,00|0|060|5405|"), l.get(compra + 1));
		assertTrue(l.get(compra + 2).startsWith("|C170|2|11|"));
		assertTrue(l.stream().anyMatch(x -> x.startsWith("|C100|1|0|3|55|08|1|2001|")));
		assertTrue(l.stream().anyMatch(x -> x.startsWith("|C100|1|0||65|00|1|3001|") && x.contains("|100,00|0|0,00||100,00|9|")));
		assertTrue(l.containsAll(List.of("|D001|0|", "|I001|1|", "|M001|0|", "|P001|1|", "|1001|0|", "|9001|0|")));
		assertEquals("0CDFIMP19", n.keySet().stream().map(r -> r.substring(0, 1)).distinct().collect(Collectors.joining()));
		assertEquals(List.of("0000", "0001", "0100", "0140", "0150", "0190", "0200", "0450", "0990"), new ArrayList<>(n.keySet()).subList(0, 9));
		assertTrue(new ArrayList<>(n.keySet()).containsAll(List.of("D010", "M100", "M200", "M600")));
		// For each block, the count of lines starting with its code must equal its x990 value,
		// which counts the x990 line itself; for block 9 that means 9001, every 9900, 9990 and
		// 9999.
		for (String bloco : List.of("0", "C", "D", "F", "I", "M", "P", "1", "9")) {
			long linhasBloco = l.stream().filter(x -> x.startsWith("|" + bloco)).count();
			assertTrue(l.contains("|" + bloco + "990|" + linhasBloco + "|"), bloco);
		}
		assertEquals("|9999|" + l.size() + "|", l.get(l.size() - 1));
		List<String> registros9900 = l.stream().filter(x -> x.startsWith("|9900|")).toList();
		// One 9900 line per distinct code, 9900 included, each carrying that code's count.
		assertEquals(n.size(), registros9900.size());
		n.forEach((reg, qtd) -> assertTrue(registros9900.contains("|9900|" + reg + "|" + qtd + "|"), reg));
	}

	@Test
	void perfilCENotasDeEntradaFiltram() throws Exception {
		MainContribuicoes d = dialogo();
		((JComboBox<?>) campo(d, "perfil")).setSelectedItem("C");
		confirmar(d, true);
		Map<String, Long> n = contagem(linhas(d));
		// Profile C keeps all three C100 lines but drops the C170 items and the 0190, 0200 and
		// 0450 records.
		assertEquals(3L, n.get("C100"));
		assertTrue(Collections.disjoint(n.keySet(), List.of("C170", "0190", "0200", "0450")), n.toString());
		// A new dialog with only the entry-note option switched off: the test expects two C100
		// lines, none with 0 as its first column, and no C170.
		d = dialogo();
		((JCheckBox) campo(d, "consideraNFeEntrada")).setSelected(false);
		confirmar(d, true);
		List<String> l = linhas(d);
		assertEquals(2L, contagem(l).get("C100"));
		assertTrue(l.stream().noneMatch(x -> x.startsWith("|C100|0|") || x.startsWith("|C170|")));
	}

	@Test
	void enviaParaContabilidadeOuAvisaFalha() throws Exception {
		Janelas.ajuste("op.enviar.sped", "S");
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		prop.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
		try {
			MainContribuicoes d = dialogo();
			assertEquals("Enviamos seu CONTRIBUIÇÕES FISCAL para contabilidade!", confirmar(d, true).get(0));
			// Each of the two recipient domains must receive a message that names the file.
			for (String dominio : List.of("exemplo.test", "suporte.example")) {
				assertTrue(GreenMailUtil.getWholeMessage(smtp.getReceivedMessagesForDomain(dominio)[0]).contains("Contribuicoes_" + sped(d, "data_inicio")), dominio);
			}
		} finally {
			smtp.stop();
		}
		// The properties still hold the stopped server's port, so sending fails, yet confirmar
		// still returns true and only the notice changes.
		assertEquals("Não conseguimos enviar o arquivo de sped pra contabilidade!\nPor favor contato nosso suporte!", confirmar(dialogo(), true).get(0));
	}

	@Test
	void falhaMostraErroEAlertaSoNoEnvioAutomatico() throws Exception {
		Janelas.ajuste("op.enviar.sped", "S");
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		prop.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
		MainContribuicoes d = dialogo();
		((JDateChooser) campo(d, "data_inicio")).setDate(null);
		Janelas janelas = Janelas.responder(JOptionPane.OK_OPTION);
		try {
			// With the start date cleared, generation fails; passing false sends no mail.
			assertFalse(d.confirmar(false));
			assertEquals(0, smtp.getReceivedMessages().length);
			// Passing true sends one alert to the support domain.
			assertFalse(d.confirmar(true));
			assertEquals(1, smtp.getReceivedMessagesForDomain("suporte.example").length);
		} finally {
			smtp.stop();
		}
		// The same failure with the server stopped, so the alert cannot be sent.
		assertFalse(d.confirmar(true));
		janelas.parar();
		// Five messages from three calls: the first call shows only the error, and each later call
		// shows the alert outcome before the error.
		assertEquals(List.of("ERRO: Erro ao gerar sped", "Enviamos um alerta para sua contabilidade! Seu sped não pode ser gerado.", "ERRO: Erro ao gerar sped",
				"Não conseguimos enviar o email de contribuições não gerado para contabilidade!\nPor favor contato nosso suporte!", "ERRO: Erro ao gerar sped"), janelas.mensagens());
		assertTrue(d.isDisplayable());
	}

	@Test
	void simAbreAPastaEFecharOuEscFecham() throws Exception {
		MainContribuicoes d = dialogo();
		Janelas janelas = Janelas.responder(JOptionPane.YES_OPTION);
		assertTrue(d.confirmar(false));
		janelas.parar();
		// Answering YES to the success question brings no further message, and the dialog is still
		// disposed.
		assertEquals(1, janelas.mensagens().size(), janelas.mensagens().toString());
		assertFalse(d.isDisplayable());
		d = dialogo();
		((JButton) campo(d, "fechar")).doClick();
		assertFalse(d.isDisplayable());
		d = dialogo();
		JRootPane raiz = d.getRootPane();
		// Looks up the Escape binding in the root pane's focused-window input map and runs its
		// action directly.
		raiz.getActionMap().get(raiz.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0))).actionPerformed(null);
		assertFalse(d.isDisplayable());
	}
}

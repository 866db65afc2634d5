/*
 * Drives the SPED dialog end to end. Before each test, Janelas.iniciarBanco runs and the period is
 * set to last month. Each test then builds a MainSPED from Properties holding the profile, send
 * and zero options plus SMTP settings, and calls confirmar while Janelas answers the option panes.
 * The file written under user.dir/DominiosDocs is read back and compared against expected lines,
 * with the INI, FIM and MES placeholders filled from the period. The mail test points the SMTP
 * port at an in-process GreenMail server.
 */
package br.com.eldenor.efd.icms;

import static org.junit.jupiter.api.Assertions.*;

import br.com.systech.classes.dao.Conexao;
import br.com.systech.testes.Janelas;
import br.com.systech.view.gui.Main;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.toedter.calendar.JDateChooser;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.awt.event.KeyEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainSPEDTest {

	/**
	 * Compared with equals, so any change in the wording or the line break must be made here too.
	 */
	static final String SUCESSO = "SPED FISCAL concluido com sucesso!\nDeseja abrir a pasta de speds?";
	/**
	 * ddMMyyyy gives the dates used in the file name and in the 0000 and E100 lines, such as
	 * 01022024.
	 */
	final SimpleDateFormat sped = new SimpleDateFormat("ddMMyyyy");
	/**
	 * Set by banco: ini and fim are the first and last day of last month, and mes is ini without
	 * its day.
	 */
	String ini, fim, mes;
	/**
	 * JUnit creates a new instance per test by default, so a port set in the mail test does not
	 * carry into other tests.
	 */
	int porta = 1;

	@BeforeEach
	void banco() throws Exception {
		Janelas.iniciarBanco();
		Calendar c = Calendar.getInstance();
		// Stepping back a month before forcing day 1 always lands on the first of the previous
		// month. If add clamps a 31st to a shorter month, set moves it to day 1 anyway.
		c.add(Calendar.MONTH, -1);
		c.set(Calendar.DAY_OF_MONTH, 1);
		ini = sped.format(c.getTime());
		// Drops the two day digits: 01022024 becomes 022024, which fills MES in expected dates
		// like 04MES.
		mes = ini.substring(2);
		// getActualMaximum follows the month held in c, so fim is the 28th, 29th, 30th or 31st to
		// match that month.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		fim = sped.format(c.getTime());
	}

	MainSPED dialogo(String perfil, String enviar, String zerar) {
		Properties p = new Properties();
		// Properties values are strings, so the port is turned into text; Map.of rejects null
		// values.
		p.putAll(Map.of("op.perfil.sped", perfil, "op.enviar.sped", enviar, "op.zerar.sped", zerar,
				"mail.smtp.host", "localhost", "mail.smtp.port", "" + porta, "mail.from", "sped@localhost"));
		return new MainSPED(new Main(), p);
	}

	/** Runs confirmar answering the panes; returns the pane messages, then the file written. */
	List<String> confirmar(MainSPED d, int resposta, boolean esperado) throws Exception {
		// The answer helper is created before confirmar runs and stopped after it returns,
		// bracketing the panes this call raises.
		Janelas janelas = Janelas.responder(resposta);
		assertEquals(esperado, d.confirmar());
		janelas.parar();
		// A successful confirm must dispose of the dialog, and a failed one must keep it open.
		assertEquals(esperado, !d.isDisplayable());
		Path arquivo = Path.of(System.getProperty("user.dir"), "DominiosDocs", "SPED_" + ini + "_" + fim + ".txt");
		List<String> r = new ArrayList<>(janelas.mensagens());
		// On failure an empty string stands in for the file, so the file is always the last
		// element.
		r.add(esperado ? Files.readString(arquivo, StandardCharsets.ISO_8859_1) : "");
		// Deleting it lets a second confirmar in the same test read only its own output.
		Files.deleteIfExists(arquivo);
		return r;
	}

	@Test
	void abreComOPeriodoEAsOpcoesDosAjustes() throws Exception {
		MainSPED d = dialogo("0", "N", "S");
		assertEquals(ini, sped.format(((JDateChooser) Janelas.campo(d, "data_inicio")).getDate()));
		assertEquals(fim, sped.format(((JDateChooser) Janelas.campo(d, "data_final")).getDate()));
		assertEquals(0, ((JComboBox<?>) Janelas.campo(d, "perfil")).getSelectedIndex());
		assertFalse(((JCheckBox) Janelas.campo(d, "enviarSpedPorEmail")).isSelected());
		assertTrue(((JCheckBox) Janelas.campo(d, "zerarIcms")).isSelected());
		JCheckBox inventario = Janelas.campo(d, "incluirInventarioCheck");
		// Inventory fields start hidden, appear after the first click and hide again after the
		// second.
		for (boolean visivel : new boolean[] { false, true, false }) {
			for (String campo : new String[] { "data_inventario", "data_inventario_lb", "motivo", "motivo_lb" }) {
				assertEquals(visivel, ((JComponent) Janelas.campo(d, campo)).isVisible(), campo);
			}
			// invokeAndWait blocks until doClick has run on the event thread, so the next check
			// sees the change.
			SwingUtilities.invokeAndWait(inventario::doClick);
		}
	}

	@Test
	void confirmarGeraOArquivoDoPeriodo() throws Exception {
		List<String> r = confirmar(dialogo("1", "N", "N"), JOptionPane.NO_OPTION, true);
		assertEquals(List.of(SUCESSO), r.subList(0, 1));
		// Counts in the expected text: 0990 13 is 1+1+1+4+2+2+1+1 block-0 lines. 9900 lists 33
		// record types. 9990 36 is 9001, the 33 9900 lines, 9990 and 9999. 9999 74 is the 38 lines
		// of blocks 0 to 1 plus those 36.
		assertEquals("""
				|0000||0|INI|FIM|Comercio Exemplo Ltda|11222333000181||SP|123456789|3550308|||B|1|
				|0001|0|
				|0100|Maria Contadora|12345678909|SP123456||01001000|Rua das Contas|100||Centro|1133334444|1133334444|contador@exemplo.test|3550308|
				|0150|1|Operadora Padrao de Pagamentos Ltda|1058|22333444000150|||3550308||Av. Paulista|1000||Bela Vista|
				|0150|2|Distribuidora Fornecedora Ltda|1058|33444555000160||987654321|3509502||Rua do Atacado|50|Galpão 2|Industrial|
				|0150|3|João Cliente|1058||98765432100||3550308||Rua das Flores|12|Apto 3|Jardim|
				|0150|4|Cartões Operadora SA|1058|44555666000170|||3550308||Av. Faria Lima|200||Pinheiros|
				|0190|UN|Unidade|
				|0190|CX|Caixa|
				|0200|10|Refrigerante Lata 350ml|||UN|00|22021000||||18,00||
				|0200|11|Biscoito Recheado|||CX|00|19059090||||18,00||
				|0450|1|REFERENTE A NFCE:|
				|0990|13|
				|B001|1|
				|B990|2|
				|C001|0|
				|C100|0|1|2|55|00|1|1001|35240933444555000160550010000010011000001001|04MES|05MES|166,00|1|2,00||150,00|0|0|0|18,00|64,00|11,52|60,00|10,80|2,20|2,48|11,40|0|0|
				|C170|1|10||24,00|UN|84,00|0,00|0|060|5405||0,00|0,00|0,00|60,00|18,00|10,80||||||||0|0|0|0|0||0|0|0|0|0|||
				|C170|2|11||5,00|CX|66,00|2,00|0|000|5102||64,00|18,00|11,52|0,00|0,00|0,00||||||||0|0|0|0|0||0|0|0|0|0|||
				|C100|1|0|3|55|08|1|2001|35240911222333000181550010000020011000002001|10MES|10MES|45,90|0|0,00||45,90|0|0|0|0|45,90|8,26|0|0|0|0|0|0|0|
				|C100|1|0||65|00|1|3001|35240911222333000181650010000030011000003001|12MES|12MES|100,00|0|0,00||100,00|9|0|0|0|100,00|18,00||||||||
				|C990|7|
				|D001|1|
				|D990|2|
				|E001|0|
				|E100|INI|FIM|
				|E990|3|
				|G001|1|
				|G990|2|
				|H001|1|
				|H990|2|
				|K001|1|
				|K990|2|
				|1001|0|
				|1010|||||||S|||||||
				|1601|4||35,00|0|0|
				|1601|1||25,00|0|0|
				|1990|5|
				|9001|0|
				""".replace("INI", ini).replace("FIM", fim).replace("MES", mes).replace("\n", "\r\n")
				+ registros("0000 1 0001 1 0100 1 0150 4 0190 2 0200 2 0450 1 0990 1 B001 1 B990 1 C001 1 C100 3 C170 2 C990 1 "
						+ "D001 1 D990 1 E001 1 E100 1 E990 1 G001 1 G990 1 H001 1 H990 1 K001 1 K990 1 1001 1 1010 1 1601 2 1990 1 "
						+ "9001 1 9900 33 9990 1 9999 1")
				+ "|9990|36|\r\n|9999|74|\r\n", r.get(1));
		// Without customer 1 a payment form has no operator: no 0150 nor 1601 for it, the rest as before.
		Conexao.getConnection().createStatement().execute("DELETE FROM cliente WHERE codigo = 1");
		String arquivo = confirmar(dialogo("1", "N", "N"), JOptionPane.NO_OPTION, true).get(1);
		assertFalse(arquivo.contains("|0150|1|") || arquivo.contains("|1601|1||"));
		// Block 1 loses one of its five lines, so 1990 drops to 4 while 1601 for 4 still follows
		// 1010.
		assertTrue(arquivo.contains("|1010|||||||S|||||||\r\n|1601|4||35,00|0|0|\r\n|1990|4|"));
	}

	/**
	 * Turns space-separated type and count pairs into CRLF-ended 9900 lines, e.g. "C100 3" gives
	 * |9900|C100|3|. An odd token count makes p[i + 1] throw.
	 */
	static String registros(String pares) {
		String[] p = pares.split(" ");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < p.length; i += 2) {
			sb.append("|9900|" + p[i] + "|" + p[i + 1] + "|\r\n");
		}
		return sb.toString();
	}

	@Test
	void zerarIcmsEInventarioMudamOArquivo() throws Exception {
		MainSPED d = dialogo("0", "N", "S");
		SwingUtilities.invokeAndWait(((JCheckBox) Janelas.campo(d, "incluirInventarioCheck"))::doClick);
		((JDateChooser) Janelas.campo(d, "data_inventario")).setDate(sped.parse(fim));
		String arquivo = confirmar(d, JOptionPane.NO_OPTION, true).get(1);
		// Profile A, the added KG unit and item 12 push 0990 to 15, and the amounts after each
		// CFOP become 0. H005's 416,10 is 84,00 + 120,00 + 212,10 (50,50 × 4,20). 9990 and 9999
		// rise to 38 and 82.
		for (String linha : new String[] { "|A|1|", "|0190|KG|Quilograma|", "|0200|12|Arroz a Granel|||KG|00|10063021||||7,00||", "|0990|15|",
				"|05" + mes + "|166,00|1|2,00||150,00|0|0|0|18,00|0|0|0|0|2,20|",
				"|0,00|0|060|5405||0|0|0|0|0|0||", "|2,00|0|000|5102||0|0|0|0|0|0||", "|45,90|0|0|0|0|0|0|0|", "|100,00|9|0|0|0|0|0||",
				"|H001|0|\r\n|H005|" + fim + "|416,10|01|\r\n|H010|10|UN|24,00|3,50|84,00|0|||||\r\n|H010|11|CX|10,00|12,00|120,00|0|||||\r\n"
						+ "|H010|12|KG|50,50|4,20|212,10|0|||||\r\n|H990|6|", "|9990|38|\r\n|9999|82|\r\n" }) {
			assertTrue(arquivo.contains(linha), linha);
		}
	}

	@Test
	void perfilCDeixaDeFora0190_0200_C170() throws Exception {
		// Profile index 2 writes C and leaves out 0190, 0200, 0450 and C170, but participants and
		// C100 remain.
		String arquivo = confirmar(dialogo("2", "N", "N"), JOptionPane.NO_OPTION, true).get(1);
		assertTrue(arquivo.contains("|C|1|"));
		assertTrue(arquivo.contains("|0150|4|") && arquivo.contains("|C100|0|"));
		for (String registro : new String[] { "|C170|", "|0190|", "|0200|", "|0450|" }) {
			assertFalse(arquivo.contains(registro), registro);
		}
	}

	@Test
	void enviaOArquivoParaContabilidadeESuporte() throws Exception {
		// dynamicPort picks a free port, which is copied into porta before the dialog reads its
		// properties.
		GreenMail servidor = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		servidor.start();
		porta = servidor.getSmtp().getPort();
		try {
			List<String> r = confirmar(dialogo("1", "S", "N"), JOptionPane.NO_OPTION, true);
			// The mail pane precedes the success pane, and r.get(2) is the written file.
			assertEquals(List.of("Enviamos seu SPED FISCAL para contabilidade!", SUCESSO), r.subList(0, 2));
			MimeMessage email = servidor.getReceivedMessages()[0];
			assertEquals(List.of("Maria Contadora <contador@exemplo.test>", "SUPORTE <suporte@fornecedor.example>"),
					Arrays.stream(email.getAllRecipients()).map(Object::toString).sorted().toList());
			MimeMultipart partes = (MimeMultipart) email.getContent();
			assertEquals("text/plain; charset=UTF-8", partes.getBodyPart(0).getContentType());
			assertEquals("SPED_" + ini + "_" + fim + ".txt", partes.getBodyPart(1).getFileName());
			assertEquals(r.get(2), new String(partes.getBodyPart(1).getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1));
		} finally {
			// Stopping it in finally keeps a failed assertion from leaving the server running.
			servidor.stop();
		}
		// porta still holds the stopped server's port, so sending fails, yet the file is still
		// written.
		List<String> r = confirmar(dialogo("1", "S", "N"), JOptionPane.NO_OPTION, true);
		assertEquals("Não conseguimos enviar o arquivo de sped pra contabilidade!\nPor favor contato nosso suporte!", r.get(0));
	}

	@Test
	void falhaMostraOErroEMantemODialogo() throws Exception {
		MainSPED d = dialogo("1", "N", "N");
		SwingUtilities.invokeAndWait(((JCheckBox) Janelas.campo(d, "incluirInventarioCheck"))::doClick);
		// Ticking inventory without a date makes confirmar return false, show only the error and
		// keep the dialog open.
		assertEquals(List.of("ERRO: Erro ao gerar sped", ""), confirmar(d, JOptionPane.NO_OPTION, false));
	}

	@Test
	void simAbreAPastaEFecharEEscFecham() throws Exception {
		assertEquals(SUCESSO, confirmar(dialogo("1", "N", "N"), JOptionPane.YES_OPTION, true).get(0));
		MainSPED d = dialogo("1", "N", "N");
		SwingUtilities.invokeAndWait(((JButton) Janelas.campo(d, "fechar"))::doClick);
		assertFalse(d.isDisplayable());
		MainSPED e = dialogo("1", "N", "N");
		JRootPane raiz = e.getRootPane();
		// The Escape action is taken from the root pane's maps and run with a null event, so no
		// key press or focus is needed.
		Object acao = raiz.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		SwingUtilities.invokeAndWait(() -> raiz.getActionMap().get(acao).actionPerformed(null));
		assertFalse(e.isDisplayable());
	}
}

/*
 * A modal Swing dialog collects a period, perfil, finalidade and inventory options, then builds a
 * SPED EFD ICMS text file from the block builders, writes it to disk and can mail it. The
 * constructor loads the company and keeps the Properties. It then runs initComponents to build the
 * form, and setResources to fill in defaults from the clock and the Properties. Confirming
 * disables the button and runs confirmar on a new thread. confirmar formats the dates, runs the
 * Bloco*Test constructors, gathers each block into an EfdIcms and renders it with GerarEfdIcms. It
 * then saves the file and reports progress through updateProgress.
 */
package br.com.eldenor.efd.icms;

import br.com.eldenor.efd.icms.bo.GerarEfdIcms;
import br.com.eldenor.efd.icms.enums.Perfil;
import br.com.eldenor.efd.icms.registros.EfdIcms;
import br.com.eldenor.efd.icms.registros.bloco0.Bloco0;
import br.com.eldenor.efd.icms.util.Util;
import br.com.systech.classes.beans.Empresa;
import br.com.biblioteca.BibliotecaComponents;
import br.com.systech.classes.biblioteca.BibliotecaEmail;
import br.com.systech.classes.dao.EmpresaDAO;
import br.com.systech.classes.dao.UtilsDAO;
import br.com.systech.classes.error.ErrorController;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

public class MainSPED extends JDialog {

	/**
	 * Loaded once in the constructor under key "1". confirmar passes it to Bloco0Test and reads
	 * the accountant's name and email address from it.
	 */
	private Empresa empresa;
	/**
	 * Supplied by the caller. setResources reads op.perfil.sped, op.enviar.sped and op.zerar.sped
	 * from it, and confirmar hands the whole object to the mail sender.
	 */
	private Properties prop;

	private JButton confirmar;
	private JDateChooser data_final;
	private JDateChooser data_inicio;
	private JDateChooser data_inventario;
	private JLabel data_inventario_lb;
	private JCheckBox enviarSpedPorEmail;
	private JButton fechar;
	private JComboBox<String> finalidade;
	private JCheckBox incluirInventarioCheck;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JPanel jPanel1;
	private JComboBox<String> motivo;
	private JLabel motivo_lb;
	private JComboBox<String> perfil;
	private JProgressBar progresso;
	private JCheckBox zerarIcms;

	/**
	 * Creates new form MainSPED
	 * 
	 * @param jframe
	 */
	public MainSPED(JFrame jframe, Properties prop) {
		// The dialog is modal over the given frame, so a caller that shows it blocks until it is
		// disposed.
		super(jframe, true);
		this.prop = prop;
		this.empresa = new EmpresaDAO().get("1");
		// Components must exist before setResources writes dates and selections into them, and
		// prop must already be assigned because setResources reads it.
		initComponents();
		setResources();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		jPanel1 = new JPanel();
		data_inicio = new JDateChooser();
		data_final = new JDateChooser();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		finalidade = new JComboBox<>();
		incluirInventarioCheck = new JCheckBox();
		data_inventario = new JDateChooser();
		data_inventario_lb = new JLabel();
		motivo_lb = new JLabel();
		motivo = new JComboBox<>();
		enviarSpedPorEmail = new JCheckBox();
		jLabel4 = new JLabel();
		perfil = new JComboBox<>();
		zerarIcms = new JCheckBox();
		progresso = new JProgressBar();
		confirmar = new JButton();
		fechar = new JButton();

		// Closing the window disposes the dialog, the same as the Fechar button.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jPanel1.setBorder(BorderFactory.createTitledBorder("SPED EFD ICMS"));

		jLabel1.setText("De");

		jLabel2.setText("Até");

		jLabel3.setText("Finalidade");

		finalidade.setModel(
				new DefaultComboBoxModel<>(new String[] { "Remessa de arquivo original", "Remessa de arquivo substituto" }));

		incluirInventarioCheck.setText("Incluir inventário (Bloco H)");
		incluirInventarioCheck.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				incluirInventarioCheckActionPerformed(evt);
			}
		});

		data_inventario_lb.setText("Data");

		motivo_lb.setText("Motivo");

		motivo.setModel(new DefaultComboBoxModel<>(new String[] { "01 - No final do período",
				"02 - Na mudança da forma tributário da mercadoria (ICMS)",
				"03 - Na solicitação da baixa cadastral, paralisação temporária e outras situações",
				"04 - Alteração do regime de pagamento - condição do contribuinte",
				"05 - Por determinação dos fiscos",
				"06 - Para controle das mercadorias sujeitas ao regime de substituição tributária - restituição/ ressarcimento/complementação" }));

		// Only a starting value: setResources overwrites it from op.enviar.sped.
		enviarSpedPorEmail.setSelected(true);
		enviarSpedPorEmail.setText("Enviar para contabilidade");

		jLabel4.setText("Perfil");

		// Indices 0, 1 and 2 (A, B, C) are what confirmar hands to Perfil.getTipoPerfil. Index 1
		// is only a default until setResources applies op.perfil.sped.
		perfil.setModel(new DefaultComboBoxModel<>(new String[] { "A", "B", "C" }));
		perfil.setSelectedIndex(1);

		zerarIcms.setText("Zerar ICMS");

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
								.addComponent(progresso, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
												.addComponent(zerarIcms)
												.addGroup(jPanel1Layout.createSequentialGroup()
														.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
																.addComponent(jLabel1).addComponent(jLabel2)
																.addComponent(jLabel3))
														.addGap(12, 12, 12).addGroup(jPanel1Layout
																.createParallelGroup(Alignment.LEADING)
																.addComponent(data_final, GroupLayout.DEFAULT_SIZE,
																		GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(finalidade, GroupLayout.PREFERRED_SIZE,
																		175, GroupLayout.PREFERRED_SIZE)
																.addGroup(jPanel1Layout.createSequentialGroup()
																		.addComponent(data_inicio,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				ComponentPlacement.UNRELATED)
																		.addComponent(jLabel4)
																		.addPreferredGap(
																				ComponentPlacement.UNRELATED)
																		.addComponent(perfil,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addGap(25, 25, 25)
										.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
												.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
														.addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
																.addComponent(motivo_lb)
																.addPreferredGap(ComponentPlacement.UNRELATED)
																.addComponent(motivo, GroupLayout.PREFERRED_SIZE, 180,
																		GroupLayout.PREFERRED_SIZE))
														.addGroup(jPanel1Layout.createSequentialGroup()
																.addComponent(data_inventario_lb).addGap(18, 18, 18)
																.addComponent(data_inventario,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)))
												.addComponent(incluirInventarioCheck)))
								.addComponent(enviarSpedPorEmail))
						.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap()));
		// Linked sizes make the three labels share one width and the two date choosers share
		// another, so the columns line up.
		jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { jLabel1, jLabel2, jLabel3 });
		jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { data_final, data_inicio });
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
								.addComponent(data_inicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel1)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
										.addComponent(incluirInventarioCheck)
										.addComponent(jLabel4)
										.addComponent(perfil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)))
						.addGap(18, 18, 18)
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
								.addComponent(data_final, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel2)
								.addComponent(data_inventario_lb)
								.addComponent(data_inventario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
								.addComponent(jLabel3)
								.addComponent(finalidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(motivo_lb)
								.addComponent(motivo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(enviarSpedPorEmail)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(zerarIcms)
						.addPreferredGap(ComponentPlacement.RELATED, 4, Short.MAX_VALUE)
						.addComponent(progresso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)));
		jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] { jLabel1, jLabel2, jLabel3 });
		jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] { data_final, data_inicio, finalidade });

		confirmar.setText("Confirmar (F3)");
		confirmar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				confirmarActionPerformed(evt);
			}
		});

		fechar.setText("Fechar (Esc)");
		fechar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				fecharActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(confirmar)
						.addGap(18, 18, 18)
						.addComponent(fechar)
						.addGap(156, 156, 156)));
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { confirmar, fechar });
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(Alignment.BASELINE)
								.addComponent(confirmar)
								.addComponent(fechar))
						.addContainerGap()));
		layout.linkSize(SwingConstants.VERTICAL, new Component[] { confirmar, fechar });

		// pack sizes the dialog from the layout's preferred sizes. setLocationRelativeTo(null)
		// then centers it on screen, which needs that size first.
		pack();
		setLocationRelativeTo(null);
	}// </editor-fold>//GEN-END:initComponents

	private void incluirInventarioCheckActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_incluirInventarioCheckActionPerformed
		// The inventory date and motivo only matter with Bloco H, so they are shown only while the
		// box is ticked. setResources hides them at start to match the unticked box.
		if (incluirInventarioCheck.isSelected()) {
			data_inventario_lb.setVisible(true);
			data_inventario.setVisible(true);
			motivo_lb.setVisible(true);
			motivo.setVisible(true);
		} else {
			data_inventario_lb.setVisible(false);
			data_inventario.setVisible(false);
			motivo_lb.setVisible(false);
			motivo.setVisible(false);
		}
	}// GEN-LAST:event_incluirInventarioCheckActionPerformed

	private void fecharActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_fecharActionPerformed
		dispose();
	}

	private void confirmarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_confirmarActionPerformed
		gerarSped();
	}

	public void gerarSped() {

		// The button is disabled before the thread starts, so a second click cannot launch a
		// parallel generation. confirmar catches its own exceptions, so the button is re-enabled
		// after both success and failure.
		confirmar.setEnabled(false);
		new Thread() {
			@Override
			public void run() {
				confirmar();
				confirmar.setEnabled(true);
			}
		}.start();

	}

	/**
	 * <b>Processo: Gerando SPED</b>
	 * 
	 * @return <b>true</b> quando gerado corretamente.</br>
	 *         <b>false</b> quando ocorrer erro.</br>
	 */
	public boolean confirmar() {
		// Any exception in the steps below lands in the catch. That path shows an error view and
		// returns false without disposing, so the user can change the fields and try again.
		try {

			StringBuilder builderSPED = new StringBuilder();
			EfdIcms efdIcms = new EfdIcms();

			UtilsDAO utilsDAO = new UtilsDAO();
			// Three renderings of the same two dates. The DAO form pins a literal 00:00:00 time
			// for the queries. The SPED form is eight digits with no separators and also names the
			// output file. The dd.MM.yyyy form is used only in the email subject and body.
			SimpleDateFormat simpleDateFormatDAO = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
			SimpleDateFormat simpleDateFormatSPED = new SimpleDateFormat("ddMMyyyy");
			SimpleDateFormat simpleDateFormatOutput = new SimpleDateFormat("dd.MM.yyyy");
			String dataInicioDAO = simpleDateFormatDAO.format(data_inicio.getDate());
			String dataFinalDAO = simpleDateFormatDAO.format(data_final.getDate());
			String dataInicioSPED = simpleDateFormatSPED.format(data_inicio.getDate());
			String dataFinalSPED = simpleDateFormatSPED.format(data_final.getDate());
			String dataInicioOut = simpleDateFormatOutput.format(data_inicio.getDate());
			String dataFinalOut = simpleDateFormatOutput.format(data_final.getDate());

			// The combo index 0, 1 or 2 is turned into the matching Perfil, which Bloco0Test and
			// BlocoCTest both receive.
			Perfil tipoPerfil = Perfil.getTipoPerfil(perfil.getSelectedIndex());
			// The static preenche methods called later take no dates or DAO. So these constructor
			// calls run first with the period and the UtilsDAO. The Bloco0 returned next is then
			// passed into BlocoCTest.
			new Bloco0Test(empresa, dataInicioDAO, dataFinalDAO, dataInicioSPED, dataFinalSPED, utilsDAO, tipoPerfil);
			new Bloco1Test(dataInicioDAO, dataFinalDAO, utilsDAO);
			updateProgress(progresso, 10);

			// Bloco 0
			Bloco0 bloco0 = Bloco0Test.preencheBloco0();
			// Bloco C
			new BlocoCTest(bloco0, dataInicioDAO, dataFinalDAO, utilsDAO, tipoPerfil, zerarIcms.isSelected(),
					incluirInventarioCheck.isSelected());

			// Bloco H
			if (incluirInventarioCheck.isSelected()) {
				// Built only when the inventory box is ticked. preencheBlocoH later receives the
				// same flag.
				new BlocoHTest(data_inventario.getDate());
			}
			new BlocoETest(dataInicioSPED, dataFinalSPED);

			/**
			 * COLOCANDO OS BLOCOS NA EFD
			 */
			efdIcms.setBloco0(bloco0);
			// The bar already stands at 10 from the earlier call. Resetting it makes the next call
			// sweep again from 0 up to 19 instead of continuing from 10.
			progresso.setValue(0);
			updateProgress(progresso, 20);

			// Bloco 1
			efdIcms.setBloco1(Bloco1Test.preencheBloco1());
			updateProgress(progresso, 40);

			// Bloco B
			efdIcms.setBlocoB(BlocoBTest.preencheBlocoB());
			updateProgress(progresso, 60);

			// Bloco C
			efdIcms.setBlocoC(BlocoCTest.preencheBlocoC());
			// No further progress steps occur for the remaining blocks. The bar next moves to 100
			// only after the file has been written.
			updateProgress(progresso, 90);

			// Bloco D
			efdIcms.setBlocoD(BlocoDTest.preencheBlocoD());

			// Bloco E
			efdIcms.setBlocoE(BlocoETest.preencheBlocoE());

			// Bloco G
			efdIcms.setBlocoG(BlocoGTest.preencheBlocoG());

			// Bloco H
			efdIcms.setBlocoH(BlocoHTest.preencheBlocoH(incluirInventarioCheck.isSelected()));

			// Bloco K
			efdIcms.setBlocoK(BlocoKTest.preencheBlocoK());

			// Gerando EFD

			builderSPED = GerarEfdIcms.gerar(efdIcms, builderSPED);

			// Escrevendo Arquivo
			String particao = System.getProperty("user.dir").replace("\\Dominios\\app", "");
			// The folder is user.dir with every "\Dominios\app" occurrence removed. For example,
			// C:\Dominios\app becomes C:, giving C:/DominiosDocs/. If that segment is absent, the
			// folder sits under user.dir itself. The name carries the SPED start and end dates, so
			// the same period always targets the same file name.
			Util.criarPastaArquivo(particao + "/DominiosDocs/",
					"SPED_" + dataInicioSPED + "_" + dataFinalSPED + ".txt", builderSPED.toString());

			System.out.println("Contabilista email: " + empresa.getContabilista().getEmail() + " nome "
					+ empresa.getContabilista().getNome());

			// The bar reaches 100 only after criarPastaArquivo has returned without throwing.
			updateProgress(progresso, 100);
			// Mailing is optional, and its outcome only changes the message shown. A failed send
			// still falls through to the success dialog and a true result.
			if (enviarSpedPorEmail.isSelected()) {

				String assunto = "SPED FISCAL " + empresa.getRazao_social() + " " + dataInicioOut;
				String contexto = "Segue em anexo SPED FISCAL .txt referente a periodo " + dataInicioOut + " a "
						+ dataFinalOut;
				// This path must stay identical to the one written above, or the mail would attach
				// a file that does not exist. The list holds just that one file.
				List<String> listaComSped = Arrays
						.asList(particao + "/DominiosDocs/SPED_" + dataInicioSPED + "_" + dataFinalSPED + ".txt");
				// Keyed by address with the name as the value. If the accountant's address equals
				// the fixed second address, the map keeps only one entry for it.
				HashMap<String, String> emails = new HashMap<>();
				emails.put(empresa.getContabilista().getEmail(), empresa.getContabilista().getNome());
				emails.put("suporte@fornecedor.example", "SUPORTE");

				if (BibliotecaEmail.sendEmailSimples(prop, emails, assunto, contexto, listaComSped)) {
					JOptionPane.showMessageDialog(null, "Enviamos seu SPED FISCAL para contabilidade!");
				} else {
					JOptionPane.showMessageDialog(null,
							"Não conseguimos enviar o arquivo de sped pra contabilidade!\nPor favor contato nosso suporte!",
							"Erro", JOptionPane.ERROR_MESSAGE);
				}
			}

			// Exibindo resultado
			int resposta = JOptionPane.showConfirmDialog(null,
					"SPED FISCAL concluido com sucesso!" + "\nDeseja abrir a pasta de speds?", "Sucesso", JOptionPane.YES_NO_OPTION);
			// The folder is opened with the Windows explorer command using a backslash path. The
			// process is started and not waited on.
			if (resposta == JOptionPane.YES_OPTION) {
				String arquivosSped = particao + "\\DominiosDocs";
				System.out.println("explorer " + arquivosSped);
				Runtime.getRuntime().exec("explorer " + arquivosSped);
			}
			// Only the success path closes the dialog. The failure path returns false and leaves
			// it open.
			dispose();
			return true;

		} catch (Exception ex) {
			// The error view replaces any message here, and the false result is ignored by
			// gerarSped, which only re-enables the button.
			ErrorController.getViewError(ex, "Erro ao gerar sped").setVisible(true);
			return false;
		}

	}

	/**
	 * Atualiza a progressBar do formulario
	 * 
	 * @param progress
	 * @param fim
	 */
	private void updateProgress(JProgressBar progress, int fim) {
		// Steps the bar from its current value up to one below fim, pausing 10 ms per step on the
		// calling thread. From 20 to 40 it sets 20 through 39, about 200 ms, and never sets 40
		// itself. If the bar is already at or above fim, nothing changes. An interruption only
		// skips that one pause, and the loop goes on.
		int atual = progress.getValue();
		for (int i = atual; i < fim; i++) {
			try {
				progress.setValue(i);
				Thread.sleep(10);
			} catch (InterruptedException ex) {
				System.out.println("Erro: " + ex);
			}
		}
	}

	/**
	 * Configura os valores iniciais do formulario
	 */
	private void setResources() {

		// TRATAMENTO DE TECLAS
		BibliotecaComponents.setEscComponent(this);

		// The default period is the whole previous month. Run in March, it steps back to February,
		// sets day 1 for the start and the month's last day (28 or 29) for the end. The month is
		// moved before the days are set, so getActualMinimum and getActualMaximum read the
		// previous month's length.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -1);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
		this.data_inicio.setDate(c.getTime());
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		this.data_final.setDate(c.getTime());

		// setando na ocultacao o label data do inventario e a data
		data_inventario_lb.setVisible(false);
		data_inventario.setVisible(false);
		motivo_lb.setVisible(false);
		motivo.setVisible(false);

		// Each property must be present. A missing op.perfil.sped makes parseInt throw, and a
		// missing op.enviar.sped or op.zerar.sped throws on equals. setSelectedIndex rejects a
		// perfil index outside 0 to 2. Any of these errors escapes the constructor. Only the exact
		// value "S" ticks a box.
		perfil.setSelectedIndex(Integer.parseInt(prop.getProperty("op.perfil.sped")));
		enviarSpedPorEmail.setSelected(prop.getProperty("op.enviar.sped").equals("S"));
		zerarIcms.setSelected(prop.getProperty("op.zerar.sped").equals("S"));
	}

}

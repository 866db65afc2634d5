/*
 * Collects a reporting period, a profile and delivery options in a modal dialog, then builds the
 * EFD Contribuições text file block by block and writes it to disk. When the dialog opens, its
 * defaults come from the parent window's settings: the previous calendar month, the stored profile
 * and the stored e-mail option. Pressing Confirmar runs confirmar on a separate thread. It formats
 * the chosen dates three ways, fills blocks 0, 1, C, D, F, I, P and M into one EfdContribuicoes
 * object and renders it with GerarEfdContribuicoes. It then saves the text, optionally e-mails it
 * and offers to open the output folder, while the progress bar is animated between fixed
 * percentages.
 */
package br.com.eldenor.efd.contribuicoes;

import br.com.biblioteca.BibliotecaComponents;
import br.com.eldenor.efd.contribuicoes.bo.GerarEfdContribuicoes;
import br.com.eldenor.efd.contribuicoes.enums.Perfil;
import br.com.eldenor.efd.contribuicoes.registros.EfdContribuicoes;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Bloco0;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.BlocoC;
import br.com.eldenor.efd.contribuicoes.util.Util;
import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.biblioteca.BibliotecaEmail;
import br.com.systech.classes.dao.UtilsDAO;
import br.com.systech.classes.error.ErrorController;
import br.com.systech.view.gui.Main;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * Modal dialog that owns all its Swing fields; the company and mail properties captured at
 * construction are reused by every generation run started from it.
 */
public class MainContribuicoes extends JDialog {

    /**
     * Positions in the profile combo box, whose model lists "A", "B", "C" in that order; a change
     * to the model order must be matched here and in getIndexPerfil.
     */
    private static final int INDEX_PERFIL_A = 0;
    private static final int INDEX_PERFIL_B = 1;
    private static final int INDEX_PERFIL_C = 2;

    /**
     * Parent window, kept because setResources reads the profile and e-mail settings through it
     * after construction.
     */
    private Main main;
    private Empresa empresa;
    /**
     * Mail configuration passed unchanged to BibliotecaEmail.sendEmailSimples, both for the file
     * e-mail and for the failure alert.
     */
    private Properties prop;
    private JFormattedTextField codCOFINS;
    private JFormattedTextField codPIS;
    private JButton confirmar;
    private JCheckBox consideraNFeEntrada;
    private JDateChooser data_final;
    private JDateChooser data_inicio;
    private JCheckBox enviarSpedPorEmail;
    private JButton fechar;
    private JComboBox<String> finalidade;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JLabel lbl_cod_cofins;
    private JLabel lbl_cod_pis;
    private JLabel lbl_situacao;
    private JComboBox<String> perfil;
    private JProgressBar progresso;
    private JComboBox<String> situacao;
    
    
    //GERAR EFD CONTRIBUIÇÕES
    public MainContribuicoes(JFrame parent, Properties prop) {
        // Passing true makes the dialog modal. The cast below throws ClassCastException unless the
        // parent is a Main. initComponents must run before setResources, because setResources
        // writes dates and selections into components that initComponents creates.
        super(parent, true);
        this.main = (Main) parent;
        this.prop = prop;
        empresa = main.getEmpresaPrincipal();
        initComponents();
        setResources();
    }

    /**
     * Creates and lays out every component with GroupLayout; the dates, profile and e-mail
     * checkbox set here are only first values, since setResources replaces them right after.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        data_inicio = new JDateChooser();
        data_final = new JDateChooser();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        finalidade = new JComboBox<>();
        lbl_cod_pis = new JLabel();
        lbl_situacao = new JLabel();
        situacao = new JComboBox<>();
        enviarSpedPorEmail = new JCheckBox();
        jLabel4 = new JLabel();
        perfil = new JComboBox<>();
        progresso = new JProgressBar();
        codPIS = new JFormattedTextField();
        lbl_cod_cofins = new JLabel();
        codCOFINS = new JFormattedTextField();
        consideraNFeEntrada = new JCheckBox();
        confirmar = new JButton();
        fechar = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        jPanel1.setBorder(BorderFactory.createTitledBorder("SPED EFD CONTRIBUIÇÕES"));

        jLabel1.setText("De");

        jLabel2.setText("Até");

        jLabel3.setText("Finalidade");

        finalidade.setModel(new DefaultComboBoxModel<>(new String[]{"Remessa de arquivo original", "Remessa de arquivo substituto"}));

        lbl_cod_pis.setText("Cód. PIS");

        lbl_situacao.setText("Situação");

        situacao.setModel(new DefaultComboBoxModel<>(new String[]{"Nenhuma", "Abertura", "Cisão", "Fusão", "Incorporação", "Encerramento"}));

        // Only a first value; setResources overwrites it with the stored e-mail setting.
        enviarSpedPorEmail.setSelected(true);
        enviarSpedPorEmail.setText("Enviar para contabilidade");

        jLabel4.setText("Perfil");

        perfil.setModel(new DefaultComboBoxModel<>(new String[]{"A", "B", "C"}));
        // Fallback selection; setResources replaces it with the profile read from the settings.
        perfil.setSelectedIndex(INDEX_PERFIL_B);

        progresso.setString("Iniciando");
        progresso.setStringPainted(true);

        // A mask of six asterisks accepts exactly six characters of any kind; ParseException is
        // thrown only for a malformed mask, so with this fixed mask the catch is not expected to
        // run.
        try {
            codPIS.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("******")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        lbl_cod_cofins.setText("Cód. COFINS");

        try {
            codCOFINS.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("******")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        
        consideraNFeEntrada.setSelected(true);
        consideraNFeEntrada.setText("Considerar NFe entradas");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(consideraNFeEntrada)
                                .addComponent(progresso, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jLabel1)
                                                .addComponent(jLabel2)
                                                .addComponent(jLabel3))
                                        .addGap(12, 12, 12)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(data_final, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(finalidade, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(jPanel1Layout.createSequentialGroup()
                                                        .addComponent(data_inicio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(jLabel4)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(perfil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(25, 25, 25)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(lbl_cod_cofins, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(lbl_situacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(lbl_cod_pis, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(codCOFINS, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(situacao, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(codPIS, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(enviarSpedPorEmail))
                        .addContainerGap())
        );
        // Gives the three left-hand labels one shared width and the two date pickers one shared
        // width, so the form columns line up.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jLabel1, jLabel2, jLabel3});
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{data_final, data_inicio});

        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(data_inicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel1)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel4)
                                        .addComponent(perfil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lbl_cod_pis)
                                        .addComponent(codPIS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(12, 12, 12)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(data_final, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel2)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(lbl_cod_cofins)
                                        .addComponent(codCOFINS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(12, 12, 12)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel3)
                                .addComponent(finalidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lbl_situacao)
                                .addComponent(situacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addComponent(enviarSpedPorEmail)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(consideraNFeEntrada)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                        .addComponent(progresso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[]{jLabel1, jLabel2, jLabel3});
        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[]{data_final, data_inicio, finalidade});

        confirmar.setText("Confirmar (F3)");
        confirmar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmarActionPerformed(evt);
            }
        });

        fechar.setText("Fechar (Esc)");
        fechar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fecharActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(confirmar)
                        .addGap(18, 18, 18)
                        .addComponent(fechar)
                        .addGap(156, 156, 156))
        );
        // Makes both buttons the same width so their row stays balanced.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{confirmar, fechar});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(confirmar)
                                .addComponent(fechar))
                        .addContainerGap())
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{confirmar, fechar});

        // pack sizes the window to the layouts' preferred sizes, and setLocationRelativeTo(null)
        // then centres it on the screen; pack must come first so the centring uses the final size.
        pack();
        setLocationRelativeTo(null);
    }

    private void fecharActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void confirmarActionPerformed(ActionEvent evt) {
        gerarContribuicoes();
    }
    
    public void gerarContribuicoes(){
        
        // The button is disabled before the worker thread starts, so a second click cannot launch
        // an overlapping run; it is re-enabled once confirmar returns, whether the run succeeded
        // or failed.
        confirmar.setEnabled(false);
        new Thread() {
            @Override
            public void run() {
                // Passing false means a failure started from the button never sends the support
                // alert in enviarEmailSpedException.
                confirmar(false);
                confirmar.setEnabled(true);
            }
        }.start();
    }

    /**
     * Returns true when the file was written and the run reached its end, and false after any
     * Exception, which is shown through ErrorController. isEnvioAuto affects only failure
     * handling: with it true and the e-mail box checked, a failure also e-mails the fixed support
     * address. On success the dialog is disposed; on failure it stays open.
     */
    public boolean confirmar(boolean isEnvioAuto) {
        try {

            StringBuilder builderSPED = new StringBuilder();
            EfdContribuicoes efdContribuicoes = new EfdContribuicoes();
            UtilsDAO utilsDAO = new UtilsDAO();

            // The DAO pattern has no hour letters, so "00:00:00" is copied literally and each
            // bound becomes year-month-day followed by midnight. The SPED pattern gives eight
            // digits (day, month, four-digit year) used for block 0 and the file name. The dotted
            // output pattern appears only in e-mail subject and body.
            SimpleDateFormat simpleDateFormatDAO = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            SimpleDateFormat simpleDateFormatSPED = new SimpleDateFormat("ddMMyyyy");
            SimpleDateFormat simpleDateFormatOutput = new SimpleDateFormat("dd.MM.yyyy");

            String dataInicioDAO = simpleDateFormatDAO.format(data_inicio.getDate());
            String dataFinalDAO = simpleDateFormatDAO.format(data_final.getDate());
            String dataInicioSPED = simpleDateFormatSPED.format(data_inicio.getDate());
            String dataFinalSPED = simpleDateFormatSPED.format(data_final.getDate());
            String dataInicioOut = simpleDateFormatOutput.format(data_inicio.getDate());
            String dataFinalOut = simpleDateFormatOutput.format(data_final.getDate());

            // The combo index, 0 to 2, is handed to Perfil.getTipoPerfil; it follows the same A,
            // B, C order as the INDEX_PERFIL constants.
            Perfil tipoPerfil = Perfil.getTipoPerfil(perfil.getSelectedIndex());

            //bloco 0
            new Bloco0Builder(empresa, dataInicioDAO, dataFinalDAO, dataInicioSPED, dataFinalSPED, utilsDAO, tipoPerfil);
            // The Bloco0Builder and Bloco1Builder instances, like the BlocoC and BlocoD ones
            // below, are created and not stored; each is constructed before the static preenche
            // call for its block is made.
            new Bloco1Builder(dataInicioDAO, dataFinalDAO, utilsDAO);

            updateProgress(progresso, 10, "Carregando informações do sped");
            // Block 0 is filled first because the same Bloco0 object is handed to the
            // BlocoCBuilder constructor and later stored in the EFD object, so BlocoCBuilder
            // cannot be built before this line.
            Bloco0 preencheBloco0 = Bloco0Builder.preencheBloco0();
            new BlocoCBuilder(preencheBloco0, empresa, dataInicioDAO, dataFinalDAO, utilsDAO, tipoPerfil);
            new BlocoDBuilder(empresa);

            efdContribuicoes.setBloco0(preencheBloco0);

            updateProgress(progresso, 20, "Preenchendo bloco 1");
            efdContribuicoes.setBloco1(Bloco1Builder.preencheBloco1());

            updateProgress(progresso, 60, "Preenchendo bloco C");
            // The progress bar itself is passed in along with the checkbox state, which is the
            // flag for considering incoming NFe; the bar may move during this call beyond the
            // value set just above.
            BlocoC blocoC = BlocoCBuilder.preencheBlocoC(progresso, consideraNFeEntrada.isSelected());
            efdContribuicoes.setBlocoC(blocoC);

            updateProgress(progresso, 70, "Preenchendo blocos D,F e I");
            efdContribuicoes.setBlocoD(BlocoDBuilder.preencheBlocoD());
            efdContribuicoes.setBlocoF(BlocoFBuilder.preencheBlocoF());
            efdContribuicoes.setBlocoI(BlocoIBuilder.preencheBlocoI());
            // Block P is filled here as well, although the progress text only names D, F and I.
            efdContribuicoes.setBlocoP(BlocoPBuilder.preencheBlocoP());

            updateProgress(progresso, 90, "Preenchendo bloco M - Calculando imposto");
            // Block M is computed only from the C100 records of the first C010 entry of block C,
            // so it must follow block C; an empty C010 list throws IndexOutOfBoundsException,
            // which ends in the catch below.
            efdContribuicoes.setBlocoM(BlocoMBuilder.preencheBlocoM(blocoC.getRegistroC010().get(0).getRegistroC100()));

            // gerar receives the empty builder and returns the builder holding the file text; the
            // returned reference is the one written to disk.
            builderSPED = GerarEfdContribuicoes.gerar(efdContribuicoes, builderSPED);

            // The output root is the working directory with the "\Dominios\app" text removed; for
            // a working directory ending in that text the file lands in a DominiosDocs folder
            // under its parent tree, and otherwise the directory is used unchanged. The name is
            // Contribuicoes_, start ddMMyyyy, underscore, end ddMMyyyy, ".txt".
            String particao = System.getProperty("user.dir").replace("\\Dominios\\app", "");
            Util.criarPastaArquivo(particao + "/DominiosDocs/", "Contribuicoes_" + dataInicioSPED + "_" + dataFinalSPED + ".txt", builderSPED.toString());
            System.out.println("Contabilista email: " + empresa.getContabilista().getEmail() + " nome " + empresa.getContabilista().getNome());
            updateProgress(progresso, 100, "Finalizado");

            if (enviarSpedPorEmail.isSelected()) {
                String assunto = "CONTRIBUIÇÕES FISCAL " + empresa.getRazao_social() + " " + dataInicioOut;
                String contexto = "Segue em anexo CONTRIBUIÇÕES FISCAL .txt referente a periodo " + dataInicioOut + " a " + dataFinalOut;

                // The attachment path is rebuilt from the same pieces as the file written above;
                // the two must stay identical or the e-mail points at a file that was not written.
                List<String> listaComSped = Arrays.asList(particao + "/DominiosDocs/Contribuicoes_" + dataInicioSPED + "_" + dataFinalSPED + ".txt");

                // Recipients are keyed by address: the company's accountant plus the fixed support
                // address. If the two addresses were equal, the map would keep only one entry,
                // with the later name.
                HashMap<String, String> emails = new HashMap<>();
                emails.put(empresa.getContabilista().getEmail(), empresa.getContabilista().getNome());
                emails.put("suporte@suporte.example", "SUPORTE");

                // A false result only shows an error dialog; the run still goes on to the success
                // prompt and returns true.
                if (BibliotecaEmail.sendEmailSimples(prop, emails, assunto, contexto, listaComSped, "text/plain")) {
                    JOptionPane.showMessageDialog(null, "Enviamos seu CONTRIBUIÇÕES FISCAL para contabilidade!");
                } else {
                    JOptionPane.showMessageDialog(null, "Não conseguimos enviar o arquivo de sped pra contabilidade!\nPor favor contato nosso suporte!", "Erro", JOptionPane.ERROR_MESSAGE);
                }
            }

            // The prompt is shown on every successful run, including runs started with isEnvioAuto
            // true.
            int resposta = JOptionPane.showConfirmDialog(null, "CONTRIBUIÇÕES FISCAL concluido com sucesso!\nDeseja abrir a pasta de speds?", "Sucesso", JOptionPane.YES_NO_OPTION);
            if (resposta == JOptionPane.YES_OPTION) {
                // This path uses a backslash and the explorer command, while the file was written
                // with forward slashes under the same root.
                String arquivosSped = particao + "\\DominiosDocs";
                System.out.println("explorer " + arquivosSped);
                Runtime.getRuntime().exec("explorer " + arquivosSped);
            }
            dispose();
            
            return true;

        } catch (Exception ex) {
            // The alert is attempted before the error view is built, so when both conditions hold
            // the support e-mail and its result dialog appear first.
            enviarEmailSpedException(isEnvioAuto);
            ErrorController.getViewError(ex, "Erro ao gerar sped", ex.getMessage(), null).setVisible(true);
            return false;
        }
    }

    /**
     * Sends a body-only message, with an empty attachment list, to the fixed support address,
     * naming the company's trade name and CNPJ. Nothing is sent unless the e-mail box is checked
     * and the run was started with isEnvioAuto true. The declared HeadlessException can come from
     * the JOptionPane calls.
     */
    private void enviarEmailSpedException(boolean isEnvioAuto) throws HeadlessException {
        if (enviarSpedPorEmail.isSelected() && isEnvioAuto) {

            String assunto = "Contribuições não pode ser gerado.";
            String contexto = "Não foi possível gerar o contribuicões fiscal do cliente " + empresa.getNome_fantasia() + " CNPJ: " + empresa.getCnpj();

            HashMap<String, String> emails = new HashMap<>();
            emails.put("suporte@suporte.example", "SUPORTE");

            if (BibliotecaEmail.sendEmailSimples(prop, emails, assunto, contexto, Arrays.asList(), "text/plain")) {
                JOptionPane.showMessageDialog(null, "Enviamos um alerta para sua contabilidade! Seu sped não pode ser gerado.");
            } else {
                JOptionPane.showMessageDialog(null, "Não conseguimos enviar o email de contribuições não gerado para contabilidade!\nPor favor contato nosso suporte!", "Erro", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Animates from the bar's current value up to fim minus one, one step every 10 ms, and then
     * sets the text. For example, going from 20 to 60 sets 20 through 59 in about 400 ms, and the
     * next call starts from 59. When fim is not above the current value only the text changes. An
     * interrupt is printed and the loop continues.
     */
    private void updateProgress(JProgressBar progress, int fim, String description) {
        int atual = progress.getValue();
        for (int i = atual; i < fim; i++) {
            try {
                progress.setValue(i);
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                System.out.println("Erro: " + ex);
            }
        }
        progress.setString(description);
    }

    /**
     * Runs after initComponents so every component it touches already exists.
     */
    private void setResources() {
        BibliotecaComponents.setEscComponent(this);
        
        //Inicio e fim mes anterior.
        Calendar c = Calendar.getInstance();
        // Stepping back one month first and then setting the day to that month's minimum and
        // maximum yields the whole previous calendar month. For example, on the 31st of a month
        // the step lands on the last day of a shorter previous month. The minimum and maximum are
        // then taken for that month, so the period still spans from its first day to its last.
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
        data_inicio.setDate(c.getTime());
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        data_final.setDate(c.getTime());
        
        int indexPerfil = getIndexPerfil();
        perfil.setSelectedIndex(indexPerfil);
        // Replaces the checked state set in initComponents with the stored boolean setting.
        enviarSpedPorEmail.setSelected(main.getAjusteDAO().getBooleanValue("op.enviar.sped"));
    }

    /**
     * Maps the stored profile letter to its combo index; any value other than A, B or C falls back
     * to B, the same default that initComponents selects.
     */
    private int getIndexPerfil() {
        switch (main.getAjusteDAO().getStringValue("op.perfil.sped")) {
            case "A":
                return INDEX_PERFIL_A;
            case "B":
                return INDEX_PERFIL_B;
            case "C":
                return INDEX_PERFIL_C;
            default:
                return INDEX_PERFIL_B;
        }
    }

}

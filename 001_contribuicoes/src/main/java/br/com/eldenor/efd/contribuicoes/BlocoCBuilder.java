/*
 * Builds block C from the company's purchase invoices, sales invoices and consumer invoices within
 * a date range, and can add product and unit records to block 0 along the way. The constructor
 * only copies its arguments into static fields, which preencheBlocoC and its helpers then read, so
 * an instance must be created first, and each new construction replaces that state for every later
 * call. preencheBlocoC adds the C001 record, then one C010 record, then a C100 record per invoice
 * under that first C010. Purchase items also become C170 records and feed the product and unit
 * sets written to block 0 as 0200 and 0190 records.
 */
package br.com.eldenor.efd.contribuicoes;

import br.com.biblioteca.Biblioteca;
import br.com.biblioteca.BibliotecaBigDecimal;
import br.com.biblioteca.BibliotecaDatas;
import br.com.nfe.classes.beans.NFE;
import br.com.nfe.classes.beans.NFE_COMPRA;
import br.com.nfe.classes.beans.NFE_ITEM_COMPRA;
import br.com.nfe.classes.dao.NFeCompraDAO;
import br.com.nfe.classes.dao.NFeDAO;
import br.com.nfe.classes.dao.NFeItemCompraDAO;
import br.com.eldenor.efd.contribuicoes.enums.Perfil;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Bloco0;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0140;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0190;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0200;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.BlocoC;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.RegistroC001;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.RegistroC010;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.RegistroC100;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.RegistroC170;
import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.beans.Produto;
import br.com.systech.classes.beans.UnidadeMedida;
import br.com.systech.classes.dao.UtilsDAO;

import java.util.HashSet;
import java.util.List;

import javax.swing.JProgressBar;

public class BlocoCBuilder {

    /**
     * Both invoice lists are reloaded on every preencheRegistroC100 call; nfeCompra is loaded only
     * when purchase invoices are requested.
     */
    private static List<NFE_COMPRA> nfeCompra;
    private static List<NFE> nfeVenda;

    /**
     * Passed unchanged to the invoice DAOs; the consumer-invoice query uses only the first 10
     * characters, so each value needs at least 10 characters or substring throws.
     */
    private static String dataInicioDAO, dataFinalDAO;

    private static Empresa empresa;

    private static Bloco0 bloco0;
    private static UtilsDAO utilsDAO;
    /**
     * Set only by preencheBlocoC and used by preencheRegistro0190_0200 as well, so that public
     * method needs preencheBlocoC to have run first.
     */
    private static JProgressBar progress;
    private static Perfil perfil;
    /**
     * The instance itself holds nothing: every argument goes into a static field shared by all
     * callers.
     */
    public BlocoCBuilder(Bloco0 b0, Empresa empresa, String dtini, String dtfin, UtilsDAO udao, Perfil p) {

        bloco0 = b0;
        BlocoCBuilder.empresa = empresa;
        dataInicioDAO = dtini;
        dataFinalDAO = dtfin;
        utilsDAO = udao;
        perfil = p;
    }

    /**
     * Order matters: C100 records are appended to get(0) of the C010 list, so preencheRegistroC010
     * must run before preencheRegistroC100.
     */
    public static BlocoC preencheBlocoC(JProgressBar progresso, boolean considerarNotasEntrada) {

        progress = progresso;

        BlocoC r = new BlocoC();

        r = preencheRegistroC001(r);
        r = preencheRegistroC010(r);
        r = preencheRegistroC100(r, considerarNotasEntrada);

        return r;

    }

    private static BlocoC preencheRegistroC001(BlocoC r) {

        RegistroC001 registroC001 = new RegistroC001();

        // Set to "0" because a C010 record is always added right after, matching the D001 record
        // in block D.
        registroC001.setInd_mov("0");

        r.setRegistroC001(registroC001);

        return r;

    }

    private static BlocoC preencheRegistroC010(BlocoC r) {

        RegistroC010 registroC010 = new RegistroC010();

        registroC010.setCnpj(empresa.getCnpj());
        registroC010.setInd_escri("2");

        r.getRegistroC010().add(registroC010);

        return r;
    }

    private static BlocoC preencheRegistroC100(BlocoC r, boolean considerarNotasEntrada) {

        // Sales invoices are always included; purchase invoices only when considerarNotasEntrada
        // is true.
        nfeVenda = new NFeDAO().listarNFE(dataInicioDAO, dataFinalDAO);

        // Collected from purchase items only, so both sets stay empty when purchase invoices are
        // skipped or the profile is C; duplicates are dropped only as far as the equals and
        // hashCode of these types allow.
        HashSet<UnidadeMedida> unidadeMedida = new HashSet<>();
        HashSet<Produto> produtos = new HashSet<>();

        if(considerarNotasEntrada) {
            nfeCompra = new NFeCompraDAO().listarNFECompra(dataInicioDAO, dataFinalDAO);
            NFeItemCompraDAO nFeItemCompraDAO = new NFeItemCompraDAO();

            nfeCompra.forEach(nfe -> {
                progress.setString("Adicionando os registros da nota de compra: " + nfe.getNumero_nfe());

                RegistroC100 rc100 = new RegistroC100();

                rc100.setInd_oper("0");
                rc100.setInd_emit("1");
                rc100.setCod_part(String.valueOf(nfe.getCodigo_cliente_fornecedor().getCodigo()));
                rc100.setCod_mod("55");
                rc100.setCod_sit("00");
                rc100.setSer(nfe.getSerie_nfe());
                rc100.setNum_doc(nfe.getNumero_nfe());
                // Spaces are stripped from the access key before it is stored.
                rc100.setChv_nfe(nfe.getChave_nfe().replace(" ", ""));
                rc100.setDt_doc(BibliotecaDatas.format(nfe.getData_emissao(), "ddMMyyyy"));
                rc100.setDt_e_s(BibliotecaDatas.format(nfe.getData_digitacao(), "ddMMyyyy"));
                // Each amount is formatted by BibliotecaBigDecimal and then has every "." removed
                // from the text.
                rc100.setVl_doc(BibliotecaBigDecimal.bigDecimalToString(nfe.getValor_total()).replace(".", ""));
                rc100.setInd_pagto("1");
                rc100.setVl_desc(BibliotecaBigDecimal.bigDecimalToString(nfe.getValor_descontos()).replace(".", ""));
                rc100.setVl_merc(BibliotecaBigDecimal.bigDecimalToString(nfe.getValor_produtos()).replace(".", ""));
                rc100.setInd_frt("0");
                rc100.setVl_frt("0");
                rc100.setVl_seg("0");
                // Other expenses are the sum of the other amount, the ICMS ST amount and the IPI
                // amount, all taken from the invoice.
                rc100.setVl_out_da(BibliotecaBigDecimal.bigDecimalToString(nfe.getOutro_vlr().add(nfe.getIcms_st_vlr()).add(nfe.getIpi_vlr())).replace(".", ""));
                rc100.setVl_bc_icms(BibliotecaBigDecimal.bigDecimalToString(nfe.getIcms_bc()).replace(".", ""));
                rc100.setVl_icms(BibliotecaBigDecimal.bigDecimalToString(nfe.getIcms_vlr()).replace(".", ""));
                rc100.setVl_bc_icms_st(BibliotecaBigDecimal.bigDecimalToString(nfe.getIcms_st_bc()).replace(".", ""));
                rc100.setVl_icms_st(BibliotecaBigDecimal.bigDecimalToString(nfe.getIcms_st_vlr()).replace(".", ""));
                rc100.setVl_ipi(BibliotecaBigDecimal.bigDecimalToString(nfe.getIpi_vlr()).replace(".", ""));
                rc100.setVl_pis(BibliotecaBigDecimal.bigDecimalToString(nfe.getPis_vlr()).replace(".", ""));
                rc100.setVl_cofins(BibliotecaBigDecimal.bigDecimalToString(nfe.getCofins_vlr()).replace(".", ""));
                rc100.setVl_pis_st("0");
                rc100.setVl_cofins_st("0");

                // Item lines are loaded only when the profile is not C; they are looked up by
                // invoice number alone.
                if(perfil != Perfil.PERFIL_C){
                    List<NFE_ITEM_COMPRA> listaItemPorNumeroNfe = nFeItemCompraDAO.listarPorNumeroNfe(nfe.getNumero_nfe());

                    listaItemPorNumeroNfe.forEach(item -> {

                        // The 0200 record built later reads the unit from the product, so the
                        // item's unit is copied onto the product before it enters the set.
                        item.getCodigo_produto().setUnidade(item.getCodigo_unidade());
                        produtos.add(item.getCodigo_produto());
                        unidadeMedida.add(item.getCodigo_unidade());

                        RegistroC170 rc170 = new RegistroC170();

                        rc170.setNum_item(String.valueOf(item.getItem()));
                        rc170.setCod_item(String.valueOf(item.getCodigo_produto().getCodigo()));
                        rc170.setQtd(BibliotecaBigDecimal.bigDecimalToString(item.getQuantidade()).replace(".", ""));
                        rc170.setUnid(item.getCodigo_unidade().getSimbolo().replace(" ", ""));
                        rc170.setVl_item(BibliotecaBigDecimal.bigDecimalToString(item.getVlr_total()).replace(".", ""));
                        rc170.setVl_desc(BibliotecaBigDecimal.bigDecimalToString(item.getVlr_desconto()).replace(".", ""));
                        rc170.setInd_mov("0");
                        // Pads the space-stripped CST to three characters and turns the padding
                        // into zeros: "0" becomes "  0" and then "000", "40" becomes "040"; a code
                        // longer than three characters is kept as is.
                        rc170.setCst_icms(String.format("%3s", item.getIcms_cst().replace(" ", "")).replace(" ", "0"));
                        rc170.setCfop(item.getCodigo_cfop().getCfop());
                        rc170.setVl_bc_icms(BibliotecaBigDecimal.bigDecimalToString(item.getIcms_bc()).replace(".", ""));
                        rc170.setAliq_icms(BibliotecaBigDecimal.bigDecimalToString(item.getIcms_perc()).replace(".", ""));
                        rc170.setVl_icms(BibliotecaBigDecimal.bigDecimalToString(item.getIcms_vlr()).replace(".", ""));
                        rc170.setVl_bc_icms_st(BibliotecaBigDecimal.bigDecimalToString(item.getIcms_st_bc()).replace(".", ""));
                        rc170.setAliq_st(BibliotecaBigDecimal.bigDecimalToString(item.getIcms_st_perc()).replace(".", ""));
                        rc170.setVl_icms_st(BibliotecaBigDecimal.bigDecimalToString(item.getIcms_st_vlr()).replace(".", ""));
                        // On purchase items the PIS and COFINS CST codes are left empty and all of
                        // their bases, rates and amounts are "0".
                        rc170.setCst_pis("");
                        rc170.setVl_bc_pis("0");
                        rc170.setAliq_pis_percentual("0");
                        rc170.setQuant_bc_pis("0");
                        rc170.setAliq_pis_reais("0");
                        rc170.setVl_pis("0");
                        rc170.setCst_cofins("");
                        rc170.setVl_bc_cofins("0");
                        rc170.setAliq_cofins_percentual("0");
                        rc170.setQuant_bc_cofins("0");
                        rc170.setAliq_cofins_reais("0");
                        rc170.setVl_cofins("0");

                        rc100.getRegistroC170().add(rc170);
                    });
                }

                // Each purchase invoice is appended under the first C010 record, together with its
                // C170 items when they were built.
                r.getRegistroC010().get(0).getRegistroC100().add(rc100);
            });
        }

        nfeVenda.forEach(nfe -> {
            progress.setString("Adicionando os registros da nota de venda/saida: " + nfe.getNumero_nfe());

            // True only when getRefnfe passes Biblioteca.verifica and getFinNFe is "1"; such an
            // invoice gets situation code "08" instead of "00".
            boolean isNFeReferenciado = Biblioteca.verifica(nfe.getRefnfe()).isPresent() && nfe.getFinNFe().equals("1");

            RegistroC100 rc100 = new RegistroC100();

            rc100.setInd_oper("1");
            rc100.setInd_emit("0");
            rc100.setCod_part(String.valueOf(nfe.getCodigo_cliente_fornecedor().getCodigo()));
            rc100.setCod_mod("55");
            rc100.setCod_sit(isNFeReferenciado ? "08" : "00");
            rc100.setSer(nfe.getSerie_nfe());
            rc100.setNum_doc(nfe.getNumero_nfe());
            rc100.setChv_nfe(nfe.getChave_nfe().replace(" ", ""));
            rc100.setDt_doc(BibliotecaDatas.format(nfe.getData_emissao(), "ddMMyyyy"));
            rc100.setDt_e_s(BibliotecaDatas.format(nfe.getData_digitacao(), "ddMMyyyy"));
            rc100.setVl_doc(BibliotecaBigDecimal.bigDecimalToString(nfe.getValor_total()).replace(".", ""));
            rc100.setInd_pagto("0");
            rc100.setVl_desc(BibliotecaBigDecimal.bigDecimalToString(nfe.getValor_descontos()).replace(".", ""));
            rc100.setVl_merc(BibliotecaBigDecimal.bigDecimalToString(nfe.getValor_produtos()).replace(".", ""));
            rc100.setInd_frt("0");
            rc100.setVl_frt("0");
            rc100.setVl_seg("0");
            // For sales invoices only the document, discount, goods and ICMS amounts come from the
            // invoice; all other tax and expense amounts are fixed at "0".
            rc100.setVl_out_da("0");
            rc100.setVl_bc_icms(BibliotecaBigDecimal.bigDecimalToString(nfe.getIcms_bc()).replace(".", ""));
            rc100.setVl_icms(BibliotecaBigDecimal.bigDecimalToString(nfe.getIcms_vlr()).replace(".", ""));
            rc100.setVl_bc_icms_st("0");
            rc100.setVl_icms_st("0");
            rc100.setVl_ipi("0");
            rc100.setVl_pis("0");
            rc100.setVl_cofins("0");
            rc100.setVl_pis_st("0");
            rc100.setVl_cofins_st("0");

            r.getRegistroC010().get(0).getRegistroC100().add(rc100);
        });

        // Consumer invoices are listed using only the first 10 characters of each stored date
        // string.
        utilsDAO.listarNFCePorPeriodo(dataInicioDAO.substring(0, 10), dataFinalDAO.substring(0, 10)).forEach(nfce -> {
            progress.setString("Adicionando os registros da nota fiscal do consumidor final eletronico: " + nfce.getNumero_nfe());

            RegistroC100 rc100 = new RegistroC100();

            rc100.setInd_oper("1");
            rc100.setInd_emit("0");
            // Consumer invoices carry no participant code, use model "65", and their dates go
            // through formatDateSped instead of the "ddMMyyyy" pattern.
            rc100.setCod_part("");
            rc100.setCod_mod("65");
            rc100.setCod_sit("00");
            rc100.setSer(nfce.getSerie_nfe());
            rc100.setNum_doc(nfce.getNumero_nfe());
            rc100.setChv_nfe(nfce.getChave_nfe().replace(" ", ""));
            rc100.setDt_doc(BibliotecaDatas.formatDateSped(nfce.getData_emissao()));
            rc100.setDt_e_s(BibliotecaDatas.formatDateSped(nfce.getData_saida()));
            rc100.setVl_doc(BibliotecaBigDecimal.bigDecimalToString(nfce.getValor_total()).replace(".", ""));
            rc100.setInd_pagto("0");
            rc100.setVl_desc(BibliotecaBigDecimal.bigDecimalToString(nfce.getValor_descontos()).replace(".", ""));
            rc100.setVl_merc(BibliotecaBigDecimal.bigDecimalToString(nfce.getValor_produtos()).replace(".", ""));
            // Freight indicator is "9" here, while purchase and sales invoices use "0".
            rc100.setInd_frt("9");
            rc100.setVl_frt("0");
            rc100.setVl_seg("0");
            rc100.setVl_out_da("0");
            rc100.setVl_bc_icms(BibliotecaBigDecimal.bigDecimalToString(nfce.getIcms_bc()).replace(".", ""));
            rc100.setVl_icms(BibliotecaBigDecimal.bigDecimalToString(nfce.getIcms_vlr()).replace(".", ""));
            // These fields are left empty rather than "0" as in the other two loops.
            rc100.setVl_bc_icms_st("");
            rc100.setVl_icms_st("");
            rc100.setVl_ipi("");
            rc100.setVl_pis("");
            rc100.setVl_cofins("");
            rc100.setVl_pis_st("");
            rc100.setVl_cofins_st("");

            r.getRegistroC010().get(0).getRegistroC100().add(rc100);
        });

        // Matches the profile check that guards item loading, so block 0 gets product and unit
        // records only when they could have been collected.
        if(perfil != Perfil.PERFIL_C) {
            preencheRegistro0190_0200(bloco0, produtos, unidadeMedida);
        }

        return r;
    }

    /**
     * Adds one 0200 record per product and one 0190 record per unit to the first 0140 record of
     * b0, which must already exist; progress must have been set by preencheBlocoC.
     */
    public static void preencheRegistro0190_0200(Bloco0 b0, HashSet<Produto> produtos, HashSet<UnidadeMedida> unidadeMedida) {

        progress.setString("Adicionando os registros dos produtos");

        produtos.forEach(item -> {

            Registro0200 r0200 = new Registro0200();

            r0200.setCod_item(String.valueOf(item.getCodigo()));
            r0200.setDescr_item(item.getDescricao().trim());
            // Relies on the unit copied onto the product when its purchase item was read.
            r0200.setUnid_inv(item.getUnidade().getSimbolo().replace(" ", ""));
            r0200.setTipo_item("00");
            // Dots are removed from the NCM code.
            r0200.setCod_ncm(item.getNcm().getCodigoNcm().replace(".", ""));
            // Unlike the block C amounts, the rate is stored without removing ".".
            r0200.setAliq_icms(BibliotecaBigDecimal.bigDecimalToString(item.getAliquota_percentual()));

            b0.getRegistro0140().get(0).getRegistro0200().add(r0200);
        });

        unidadeMedida.forEach(item -> {

            Registro0190 r0190 = new Registro0190();

            r0190.setUnid(item.getSimbolo().replace(" ", ""));
            r0190.setDescr(item.getDescricao());

            b0.getRegistro0140().get(0).getRegistro0190().add(r0190);
        });
    }

}

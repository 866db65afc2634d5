/*
 * Builds block C: a C100 for each purchase NF-e with its C170 items, a C100 for each sale NF-e,
 * and a C100 for each NFC-e of the DAO period. Products and units from purchase items, plus the
 * stock products when the inventory is included, are gathered in two sets. Only after all C
 * records are built are these sets turned into 0200 and 0190 records on the shared Bloco0. The
 * constructor sets static fields, so it must run first. The icms and valor helpers format every
 * amount.
 */
package br.com.eldenor.efd.icms;

import br.com.biblioteca.Biblioteca;
import br.com.biblioteca.BibliotecaBigDecimal;
import br.com.biblioteca.BibliotecaDatas;
import br.com.eldenor.efd.icms.enums.Perfil;
import br.com.eldenor.efd.icms.registros.bloco0.Bloco0;
import br.com.eldenor.efd.icms.registros.bloco0.Registro0190;
import br.com.eldenor.efd.icms.registros.bloco0.Registro0200;
import br.com.eldenor.efd.icms.registros.blocoC.BlocoC;
import br.com.eldenor.efd.icms.registros.blocoC.RegistroC001;
import br.com.eldenor.efd.icms.registros.blocoC.RegistroC100;
import br.com.eldenor.efd.icms.registros.blocoC.RegistroC170;
import br.com.nfe.classes.beans.NFE;
import br.com.nfe.classes.beans.NFE_COMPRA;
import br.com.nfe.classes.beans.NFE_ITEM_COMPRA;
import br.com.nfe.classes.dao.NFeCompraDAO;
import br.com.nfe.classes.dao.NFeDAO;
import br.com.nfe.classes.dao.NFeItemCompraDAO;
import br.com.systech.classes.beans.Produto;
import br.com.systech.classes.beans.UnidadeMedida;
import br.com.systech.classes.dao.UtilsDAO;

import java.math.BigDecimal;
import java.util.HashSet;

/**
 * Builds block C from purchase NF-e, sales NF-e and NFC-e of the period, and adds the 0190/0200
 * records to the block 0 given. Static state set by the constructor, as in the other builders.
 */
public class BlocoCTest {

	/**
	 * Block C does not own this object; the 0190 and 0200 records are appended to it.
	 */
	private static Bloco0 bloco0;
	private static String dataInicioDAO;
	private static String dataFinalDAO;
	private static UtilsDAO utilsDAO;
	private static Perfil perfil;
	/**
	 * When true, icms() writes "0" for each ICMS base, rate and value on C100 and C170; the IPI,
	 * PIS and COFINS values are untouched.
	 */
	private static boolean zerarIcms;
	/**
	 * The H010 items of block H are the stock products, and this flag is what adds their 0200 and
	 * 0190 records.
	 */
	private static boolean incluirInventario;

	public BlocoCTest(Bloco0 bloco0, String dataInicioDAO, String dataFinalDAO, UtilsDAO utilsDAO, Perfil perfil, boolean zerarIcms, boolean incluirInventario) {
		this.bloco0 = bloco0;
		this.dataInicioDAO = dataInicioDAO;
		this.dataFinalDAO = dataFinalDAO;
		this.utilsDAO = utilsDAO;
		this.perfil = perfil;
		this.zerarIcms = zerarIcms;
		this.incluirInventario = incluirInventario;
	}

	public static BlocoC preencheBlocoC() {
		BlocoC blocoC = new BlocoC();
		RegistroC001 registroC001 = new RegistroC001();
		registroC001.setInd_mov("0");
		blocoC.setRegistroC001(registroC001);
		// These sets are filled by preencheCompras and the inventory loop, and keep one entry per
		// product and per unit as their equality decides.
		HashSet<Produto> produtos = new HashSet<>();
		HashSet<UnidadeMedida> unidades = new HashSet<>();
		preencheCompras(blocoC, produtos, unidades);
		// Sales and NFC-e add no C170 records, so they put no products or units into the sets.
		preencheVendas(blocoC);
		// Block H lists the products in stock, so each one needs its 0200 and unit.
		if (incluirInventario) {
			for (Produto produto : utilsDAO.listarProdutosEmEstoque()) {
				produtos.add(produto);
				unidades.add(produto.getUnidade());
			}
		}
		// This runs last so that the sets hold everything collected above.
		preencheRegistro0190_0200(produtos, unidades);
		return blocoC;
	}

	private static void preencheCompras(BlocoC blocoC, HashSet<Produto> produtos, HashSet<UnidadeMedida> unidades) {
		NFeItemCompraDAO nFeItemCompraDAO = new NFeItemCompraDAO();
		for (NFE_COMPRA nfe : new NFeCompraDAO().listarNFECompra(dataInicioDAO, dataFinalDAO)) {
			RegistroC100 rc100 = novoC100(nfe, "0", "1", "00", "1");
			// Other expenses are the sum of other value, ICMS ST and IPI, so 10 + 5 + 2 gives 17.
			rc100.setVl_out_da(valor(nfe.getOutro_vlr().add(nfe.getIcms_st_vlr()).add(nfe.getIpi_vlr())));
			// The ST base and value go through icms(), so Zerar ICMS clears them, while IPI, PIS
			// and COFINS go through valor() and are always written.
			rc100.setVl_bc_icms_st(icms(nfe.getIcms_st_bc()));
			rc100.setVl_icms_st(icms(nfe.getIcms_st_vlr()));
			rc100.setVl_ipi(valor(nfe.getIpi_vlr()));
			rc100.setVl_pis(valor(nfe.getPis_vlr()));
			rc100.setVl_cofins(valor(nfe.getCofins_vlr()));
			// With Perfil C a purchase gets no C170, so its products and units never reach 0190 or
			// 0200.
			if (perfil != Perfil.PERFIL_C) {
				// Items are looked up by the NF-e number alone.
				for (NFE_ITEM_COMPRA item : nFeItemCompraDAO.listarPorNumeroNfe(nfe.getNumero_nfe())) {
					// 0200 reads the unit from the product; the first item of a product wins.
					item.getCodigo_produto().setUnidade(item.getCodigo_unidade());
					produtos.add(item.getCodigo_produto());
					unidades.add(item.getCodigo_unidade());
					rc100.getRegistroC170().add(novoC170(item));
				}
			}
			blocoC.getRegistroC100().add(rc100);
		}
	}

	private static void preencheVendas(BlocoC blocoC) {
		for (NFE nfe : new NFeDAO().listarNFE(dataInicioDAO, dataFinalDAO)) {
			// A sale counts as referenced, and gets situation "08", only when it has a referenced
			// key and finality "1"; any other sale gets "00".
			boolean referenciada = Biblioteca.verifica(nfe.getRefnfe()).isPresent() && nfe.getFinNFe().equals("1");
			RegistroC100 rc100 = novoC100(nfe, "1", "0", referenciada ? "08" : "00", "0");
			// Sales write "0" for the ST, IPI, PIS and COFINS totals, whatever the NF-e holds.
			rc100.setVl_out_da("0");
			rc100.setVl_bc_icms_st("0");
			rc100.setVl_icms_st("0");
			rc100.setVl_ipi("0");
			rc100.setVl_pis("0");
			rc100.setVl_cofins("0");
			blocoC.getRegistroC100().add(rc100);
		}
		// NFC-e are listed with the first 10 characters of the DAO dates, while the NF-e queries
		// take the full strings.
		utilsDAO.listarNFCePorPeriodo(dataInicioDAO.substring(0, 10), dataFinalDAO.substring(0, 10)).forEach(nfce -> {
			RegistroC100 rc100 = new RegistroC100();
			rc100.setInd_oper("1");
			rc100.setInd_emit("0");
			// An NFC-e has no participant, so Cod_part is empty and needs no 0150.
			rc100.setCod_part("");
			rc100.setCod_mod("65");
			rc100.setCod_sit("00");
			rc100.setSer(nfce.getSerie_nfe());
			rc100.setNum_doc(nfce.getNumero_nfe());
			rc100.setChv_nfe(nfce.getChave_nfe().replace(" ", ""));
			// NFC-e dates use formatDateSped, while novoC100 formats NF-e dates with the
			// "ddMMyyyy" pattern.
			rc100.setDt_doc(BibliotecaDatas.formatDateSped(nfce.getData_emissao()));
			rc100.setDt_e_s(BibliotecaDatas.formatDateSped(nfce.getData_saida()));
			rc100.setVl_doc(valor(nfce.getValor_total()));
			rc100.setInd_pagto("0");
			rc100.setVl_desc(valor(nfce.getValor_descontos()));
			rc100.setVl_merc(valor(nfce.getValor_produtos()));
			// The freight indicator is "9" here, against "0" for NF-e.
			rc100.setInd_frt("9");
			rc100.setVl_frt("0");
			rc100.setVl_seg("0");
			rc100.setVl_out_da("0");
			rc100.setVl_bc_icms(icms(nfce.getIcms_bc()));
			rc100.setVl_icms(icms(nfce.getIcms_vlr()));
			// These totals are left empty rather than "0", and the writer prints them as an empty
			// field between the pipes.
			rc100.setVl_bc_icms_st("");
			rc100.setVl_icms_st("");
			rc100.setVl_ipi("");
			rc100.setVl_pis("");
			rc100.setVl_cofins("");
			rc100.setVl_pis_st("");
			rc100.setVl_cofins_st("");
			blocoC.getRegistroC100().add(rc100);
		});
	}

	/** The fields that purchase and sale NF-e fill alike. */
	private static RegistroC100 novoC100(NFE nfe, String indOper, String indEmit, String codSit, String indPagto) {
		RegistroC100 rc100 = new RegistroC100();
		rc100.setInd_oper(indOper);
		rc100.setInd_emit(indEmit);
		rc100.setCod_part(String.valueOf(nfe.getCodigo_cliente_fornecedor().getCodigo()));
		rc100.setCod_mod("55");
		rc100.setCod_sit(codSit);
		rc100.setSer(nfe.getSerie_nfe());
		rc100.setNum_doc(nfe.getNumero_nfe());
		rc100.setChv_nfe(nfe.getChave_nfe().replace(" ", ""));
		rc100.setDt_doc(BibliotecaDatas.format(nfe.getData_emissao(), "ddMMyyyy"));
		// The entry/exit date is the document's typing date, not its issue date.
		rc100.setDt_e_s(BibliotecaDatas.format(nfe.getData_digitacao(), "ddMMyyyy"));
		rc100.setVl_doc(valor(nfe.getValor_total()));
		rc100.setInd_pagto(indPagto);
		rc100.setVl_desc(valor(nfe.getValor_descontos()));
		rc100.setVl_merc(valor(nfe.getValor_produtos()));
		rc100.setInd_frt("0");
		rc100.setVl_frt("0");
		rc100.setVl_seg("0");
		// The ICMS base and value follow Zerar ICMS, while the PIS and COFINS ST totals are always
		// "0".
		rc100.setVl_bc_icms(icms(nfe.getIcms_bc()));
		rc100.setVl_icms(icms(nfe.getIcms_vlr()));
		rc100.setVl_pis_st("0");
		rc100.setVl_cofins_st("0");
		return rc100;
	}

	/**
	 * Cod_item and Unid are converted the same way as the 0200 Cod_item and the 0190 Unid, so each
	 * item matches its product and unit records.
	 */
	private static RegistroC170 novoC170(NFE_ITEM_COMPRA item) {
		RegistroC170 rc170 = new RegistroC170();
		rc170.setNum_item(String.valueOf(item.getItem()));
		rc170.setCod_item(String.valueOf(item.getCodigo_produto().getCodigo()));
		rc170.setQtd(valor(item.getQuantidade()));
		rc170.setUnid(item.getCodigo_unidade().getSimbolo().replace(" ", ""));
		rc170.setVl_item(valor(item.getVlr_total()));
		rc170.setVl_desc(valor(item.getVlr_desconto()));
		rc170.setInd_mov("0");
		// Left-pads the CST with zeros to three characters: "60" becomes "060".
		rc170.setCst_icms(String.format("%3s", item.getIcms_cst().replace(" ", "")).replace(" ", "0"));
		rc170.setCfop(item.getCodigo_cfop().getCfop());
		rc170.setVl_bc_icms(icms(item.getIcms_bc()));
		// The ICMS rate is zeroed by Zerar ICMS as well.
		rc170.setAliq_icms(icms(item.getIcms_perc()));
		rc170.setVl_icms(icms(item.getIcms_vlr()));
		rc170.setVl_bc_icms_st(icms(item.getIcms_st_bc()));
		rc170.setAliq_st(icms(item.getIcms_st_perc()));
		rc170.setVl_icms_st(icms(item.getIcms_st_vlr()));
		// For every item the PIS and COFINS CST is empty and every amount is "0".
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
		return rc170;
	}

	/**
	 * Writes one 0200 per product and one 0190 per unit into the shared Bloco0, in set iteration
	 * order.
	 */
	private static void preencheRegistro0190_0200(HashSet<Produto> produtos, HashSet<UnidadeMedida> unidades) {
		produtos.forEach(produto -> {
			Registro0200 r0200 = new Registro0200();
			r0200.setCod_item(String.valueOf(produto.getCodigo()));
			r0200.setDescr_item(produto.getDescricao().trim());
			// The unit symbol loses its spaces, as in C170 and 0190, so the three stay equal.
			r0200.setUnid_inv(produto.getUnidade().getSimbolo().replace(" ", ""));
			r0200.setTipo_item("00");
			// Dots are dropped from the NCM, so "1234.56.78" becomes "12345678".
			r0200.setCod_ncm(produto.getNcm().getCodigoNcm().replace(".", ""));
			// The rate is not passed through icms(), so Zerar ICMS leaves the product's rate as it
			// is.
			r0200.setAliq_icms(BibliotecaBigDecimal.bigDecimalToString(produto.getAliquota_percentual()));
			bloco0.getRegistro0200().add(r0200);
		});
		unidades.forEach(unidade -> {
			Registro0190 r0190 = new Registro0190();
			r0190.setUnid(unidade.getSimbolo().replace(" ", ""));
			r0190.setDescr(unidade.getDescricao());
			bloco0.getRegistro0190().add(r0190);
		});
	}

	/** An ICMS base, rate or value: "0" when Zerar ICMS is ticked. */
	private static String icms(BigDecimal valor) {
		return zerarIcms ? "0" : valor(valor);
	}

	/** A value in the SPED form, without thousands dots: "1234,56". */
	static String valor(BigDecimal valor) {
		return BibliotecaBigDecimal.bigDecimalToString(valor).replace(".", "");
	}
}

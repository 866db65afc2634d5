/*
 * Builds the M block of the contributions filing from the C100 documents and their C170 items.
 * preencheBlocoM sets the M001 opening record, then asks three generators for one M100 PIS credit,
 * one M200 PIS consolidation and one M600 COFINS consolidation. Each generator walks every item on
 * its own and keeps only items whose CST is in CST_TRIBUTAVEIS. It converts the text amounts with
 * toBig before summing. Results go back as text with a comma decimal separator, two places for
 * amounts and four for rates.
 */
package br.com.eldenor.efd.contribuicoes;

import br.com.eldenor.efd.contribuicoes.registros.blocoC.RegistroC100;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.RegistroC170;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.BlocoM;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.RegistroM001;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.RegistroM100;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.RegistroM200;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.RegistroM205;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.RegistroM210;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.RegistroM600;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.RegistroM605;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.RegistroM610;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Monta o Bloco M automaticamente a partir dos C100/C170 compativeis.
 *
 * Estrutura do Bloco M:
 * - M001 abertura
 * - M100 credito PIS
 * - M200 consolidacao PIS do periodo
 * - M600 consolidacao COFINS do periodo
 *
 * Filtros:
 * - Soma apenas CSTs tributaveis (01, 02, 03)
 */
public class BlocoMBuilder {

	/**
	 * CST codes are matched as exact strings, so "1" or " 01" is not counted; only these three
	 * two-digit codes pass.
	 */
	private static final Set<String> CST_TRIBUTAVEIS = new HashSet<String>() {{
		add("01");
		add("02");
		add("03");
	}};

	/**
	 * A null list throws NullPointerException in the first loop. An empty list yields totals of
	 * "0,00" and empty child lists, while M001 still carries IND_MOV "0".
	 */
	public static BlocoM preencheBlocoM(List<RegistroC100> registrosC100) {
		BlocoM blocoM = new BlocoM();
		blocoM = preencheRegistroM001(blocoM);

		// Credito de PIS a partir dos itens tributaveis
		RegistroM100 m100 = gerarM100(registrosC100);
		blocoM.getRegistroM100().add(m100);

		// Consolidacao PIS (M200) e COFINS (M600) do periodo
		RegistroM200 m200 = gerarM200(registrosC100);
		blocoM.setRegistroM200(m200);

		RegistroM600 m600 = gerarM600(registrosC100);
		blocoM.setRegistroM600(m600);

		return blocoM;
	}

	private static BlocoM preencheRegistroM001(BlocoM blocoM) {
		RegistroM001 registroM001 = new RegistroM001();
		registroM001.setInd_mov("0");
		blocoM.setRegistroM001(registroM001);
		return blocoM;
	}

	private static RegistroM100 gerarM100(List<RegistroC100> registrosC100) {
		BigDecimal baseTotal = BigDecimal.ZERO;
		BigDecimal valorTotal = BigDecimal.ZERO;
		BigDecimal aliqPercentual = BigDecimal.ZERO;

		for (RegistroC100 c100 : registrosC100) {
			// C100s without an item list are skipped rather than failing; the same guard repeats
			// in the M200 and M600 loops.
			if (c100.getRegistroC170() == null) continue;
			for (RegistroC170 item : c100.getRegistroC170()) {
				if (CST_TRIBUTAVEIS.contains(item.getCst_pis())) {
					baseTotal = baseTotal.add(toBig(item.getVl_bc_pis()));
					valorTotal = valorTotal.add(toBig(item.getVl_pis()));
					// The rate is overwritten, not averaged: with matching items at 1.65 and then
					// 0.65, M100 reports "0,6500". With no matching item it stays "0,0000".
					aliqPercentual = toBig(item.getAliq_pis_percentual());
				}
			}
		}

		RegistroM100 m100 = new RegistroM100();
		m100.setCod_cred("101");
		m100.setInd_cred_ori("1");
		m100.setVl_bc_pis(format(baseTotal));
		m100.setAliq_pis_percentual(formatPercent(aliqPercentual));
		m100.setVl_cred(format(valorTotal));
		// The credit, available credit and discounted credit all carry the same summed PIS value,
		// with the balance fixed at "0".
		m100.setVl_cred_disp(format(valorTotal));
		m100.setInd_desc_cred("1");
		m100.setVl_cred_desc(format(valorTotal));
		m100.setSld_cred("0");
		return m100;
	}

	private static RegistroM200 gerarM200(List<RegistroC100> registrosC100) {
		BigDecimal valorTotal = BigDecimal.ZERO;
		List<RegistroM205> m205List = new ArrayList<>();
		List<RegistroM210> m210List = new ArrayList<>();

		for (RegistroC100 c100 : registrosC100) {
			if (c100.getRegistroC170() == null) continue;
			for (RegistroC170 item : c100.getRegistroC170()) {
				// One M205 and one M210 are created per matching item, not grouped by code or
				// rate, so three taxable items give three of each under the single M200.
				if (CST_TRIBUTAVEIS.contains(item.getCst_pis())) {
					BigDecimal baseItem = toBig(item.getVl_bc_pis());
					BigDecimal valorItem = toBig(item.getVl_pis());
					BigDecimal aliqItem = toBig(item.getAliq_pis_percentual());

					valorTotal = valorTotal.add(valorItem);

					// M205: campo 08 do M200 + codigo de receita + valor debito
					RegistroM205 m205 = new RegistroM205();
					m205.setNum_campo("08");
					m205.setCod_rec("2177");
					m205.setVl_debito(format(valorItem));
					m205List.add(m205);

					// M210: detalhamento por item
					RegistroM210 m210 = new RegistroM210();
					m210.setCod_cont("51");
					m210.setVl_rec_brt(format(toBig(item.getVl_item())));
					m210.setVl_bc_cont(format(baseItem));
					m210.setAliq_pis_percentual(formatPercent(aliqItem));
					m210.setVl_cont_apur(format(valorItem));
					m210.setVl_cont_per(format(valorItem));
					m210List.add(m210);
				}
			}
		}

		RegistroM200 m200 = new RegistroM200();
		// Totals accumulate unrounded and are rounded once here, while each child value is rounded
		// on its own. Two items of 0.005 give children of "0,01" each but a total of "0,01".
		m200.setVl_tot_cont_nc_per(format(valorTotal));
		m200.setVl_tot_cont_rec(format(valorTotal));
		m200.getRegistroM205().addAll(m205List);
		m200.getRegistroM210().addAll(m210List);
		return m200;
	}

	private static RegistroM600 gerarM600(List<RegistroC100> registrosC100) {
		BigDecimal valorTotal = BigDecimal.ZERO;
		List<RegistroM605> m605List = new ArrayList<>();
		List<RegistroM610> m610List = new ArrayList<>();

		for (RegistroC100 c100 : registrosC100) {
			if (c100.getRegistroC170() == null) continue;
			for (RegistroC170 item : c100.getRegistroC170()) {
				// This filter reads the COFINS CST, so an item can enter M600 while being left out
				// of M100 and M200, or the reverse.
				if (CST_TRIBUTAVEIS.contains(item.getCst_cofins())) {
					BigDecimal baseItem = toBig(item.getVl_bc_cofins());
					BigDecimal valorItem = toBig(item.getVl_cofins());
					BigDecimal aliqItem = toBig(item.getAliq_cofins_percentual());

					valorTotal = valorTotal.add(valorItem);

					RegistroM605 m605 = new RegistroM605();
					m605.setNum_campo("08");
					m605.setCod_rec("5856");
					m605.setVl_debito(format(valorItem));
					m605List.add(m605);

					RegistroM610 m610 = new RegistroM610();
					m610.setCod_cont("51");
					m610.setVl_rec_brt(format(toBig(item.getVl_item())));
					m610.setVl_bc_cont(format(baseItem));
					m610.setAliq_cofins_percentual(formatPercent(aliqItem));
					m610.setVl_cont_apur(format(valorItem));
					m610.setVl_cont_per(format(valorItem));
					m610List.add(m610);
				}
			}
		}

		RegistroM600 m600 = new RegistroM600();
		m600.setVl_tot_cont_nc_per(format(valorTotal));
		m600.setVl_tot_cont_rec(format(valorTotal));
		m600.getRegistroM605().addAll(m605List);
		m600.getRegistroM610().addAll(m610List);
		return m600;
	}

	private static BigDecimal toBig(String v) {
		try {
			// The comma becomes a dot, so "12,50" parses as 12.50. "1.234,56" becomes "1.234.56",
			// fails to parse and counts as zero.
			return new BigDecimal(v == null || v.isEmpty() ? "0" : v.replace(",", "."));
		} catch (Exception e) {
			// Any unparseable text counts as zero instead of stopping the build, so that item adds
			// nothing to the totals.
			return BigDecimal.ZERO;
		}
	}

	private static String format(BigDecimal v) {
		// Rounds HALF_UP to two places, then swaps the dot for a comma: 10.005 becomes "10,01" and
		// 7 becomes "7,00".
		return v.setScale(2, RoundingMode.HALF_UP).toString().replace(".", ",");
	}

	private static String formatPercent(BigDecimal v) {
		// Rates keep four places, so 1.65 becomes "1,6500".
		return v.setScale(4, RoundingMode.HALF_UP).toString().replace(".", ",");
	}
}

/*
 * Feeds three C100 notes into BlocoMBuilder, one of them with no items, and checks the whole block
 * M text the generator writes. Only block M is set, so everything before |9001| is block M and its
 * M990 line.
 */
package br.com.eldenor.efd.contribuicoes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.eldenor.efd.contribuicoes.bo.GerarEfdContribuicoes;
import br.com.eldenor.efd.contribuicoes.registros.EfdContribuicoes;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.RegistroC100;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.RegistroC170;
import java.util.List;
import org.junit.jupiter.api.Test;

class BlocoMBuilderTest {

	/** v: vl_item, cst_pis, vl_bc_pis, aliq_pis, vl_pis, cst_cofins, vl_bc_cofins, aliq_cofins, vl_cofins. */
	private static RegistroC170 item(String... v) {
		RegistroC170 c170 = new RegistroC170();
		c170.setVl_item(v[0]);
		c170.setCst_pis(v[1]);
		c170.setVl_bc_pis(v[2]);
		c170.setAliq_pis_percentual(v[3]);
		c170.setVl_pis(v[4]);
		c170.setCst_cofins(v[5]);
		c170.setVl_bc_cofins(v[6]);
		c170.setAliq_cofins_percentual(v[7]);
		c170.setVl_cofins(v[8]);
		return c170;
	}

	@Test
	void somaSoCstTributaveisPorItemEArredonda() throws Exception {
		RegistroC100 nota1 = new RegistroC100();
		RegistroC100 nota2 = new RegistroC100();
		// 1,645 is expected back as 1,65 in both M205 and M210.
		nota1.getRegistroC170().add(item("100", "01", "100", "1,65", "1,645", "50", "100", "7,6", "7,6"));
		nota2.getRegistroC170().add(item("200", "04", "200", "1,65", "3,3", "03", "200", "7,6", "15,2"));
		// The expected text shows half-up rounding: 50,005 becomes 50,01, 0,325 becomes 0,33, and
		// the rate 3,00005 becomes 3,0001.
		nota2.getRegistroC170().add(item("50,005", "02", "50", "0,65", "0,325", "02", "50", "3,00005", "1,5"));
		// PIS CST 1 and a null COFINS CST: none of this item's 9 values appears in the expected
		// text.
		nota2.getRegistroC170().add(item("9", "1", "9", "1", "9", null, "9", "1", "9"));
		EfdContribuicoes efd = new EfdContribuicoes();
		efd.setBlocoM(BlocoMBuilder.preencheBlocoM(List.of(nota1, new RegistroC100(), nota2)));
		String texto = GerarEfdContribuicoes.gerar(efd, new StringBuilder()).toString();
		// M990 is 13, which is twelve block M record lines plus the M990 line itself.
		assertEquals(String.join("\r\n", "|M001|0|",
				"|M100|101|1|150,00|0,6500|||1,97||||1,97|1|1,97|0|",
				"|M200|1,97|||||||||||1,97|",
				"|M205|08|2177|1,65|",
				"|M205|08|2177|0,33|",
				"|M210|51|100,00|100,00|1,6500|||1,65|||||1,65|",
				"|M210|51|50,01|50,00|0,6500|||0,33|||||0,33|",
				"|M600|16,70|||||||||||16,70|",
				"|M605|08|5856|15,20|",
				"|M605|08|5856|1,50|",
				"|M610|51|200,00|200,00|7,6000|||15,20|||||15,20|",
				"|M610|51|50,01|50,00|3,0001|||1,50|||||1,50|",
				"|M990|13|", ""), texto.substring(0, texto.indexOf("|9001|")));
	}
}

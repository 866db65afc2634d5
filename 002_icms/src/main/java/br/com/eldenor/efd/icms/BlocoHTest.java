/*
 * Fills block H with H001 alone, or, with the inventory, with an H005 holding one H010 per product
 * in stock and the total of their values. The constructor stores the inventory date statically and
 * must run first. The 0200 and 0190 records for these items come from BlocoCTest when its
 * incluirInventario is true.
 */
package br.com.eldenor.efd.icms;

import br.com.biblioteca.BibliotecaDatas;
import br.com.eldenor.efd.icms.registros.blocoH.BlocoH;
import br.com.eldenor.efd.icms.registros.blocoH.RegistroH001;
import br.com.eldenor.efd.icms.registros.blocoH.RegistroH005;
import br.com.eldenor.efd.icms.registros.blocoH.RegistroH010;
import br.com.systech.classes.beans.Produto;
import br.com.systech.classes.dao.UtilsDAO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/** Static state set by the constructor, as in the other builders. */
public class BlocoHTest {

	private static Date dataInventario;

	public BlocoHTest(Date dataInventario) {
		this.dataInventario = dataInventario;
	}

	/** With the inventory, H005 and an H010 per product in stock; without it, H001 alone. */
	public static BlocoH preencheBlocoH(boolean incluir) {
		BlocoH blocoH = new BlocoH();
		RegistroH001 registroH001 = new RegistroH001();
		registroH001.setInd_mov(incluir ? "0" : "1");
		blocoH.setRegistroH001(registroH001);
		if (incluir) {
			RegistroH005 registroH005 = new RegistroH005();
			registroH005.setDt_inv(BibliotecaDatas.format(dataInventario, "ddMMyyyy"));
			BigDecimal total = BigDecimal.ZERO;
			// The stock is listed through a new UtilsDAO, not one passed in.
			for (Produto produto : new UtilsDAO().listarProdutosEmEstoque()) {
				// The value is quantity times cost, rounded half up to cents: 3 × 1.335 = 4.005
				// gives 4.01.
				BigDecimal valor = produto.getEstoque().multiply(produto.getPreco_custo()).setScale(2, RoundingMode.HALF_UP);
				// The rounded values are summed, so Vl_inv equals the sum of the H010 Vl_item
				// values.
				total = total.add(valor);
				RegistroH010 registroH010 = new RegistroH010();
				registroH010.setCod_item(String.valueOf(produto.getCodigo()));
				registroH010.setUnid(produto.getUnidade().getSimbolo().replace(" ", ""));
				registroH010.setQtd(BlocoCTest.valor(produto.getEstoque()));
				registroH010.setVl_unit(BlocoCTest.valor(produto.getPreco_custo()));
				registroH010.setVl_item(BlocoCTest.valor(valor));
				registroH010.setInd_prop("0");
				registroH005.getRegistroH010().add(registroH010);
			}
			registroH005.setVl_inv(BlocoCTest.valor(total));
			registroH005.setMot_inv("01");
			blocoH.setRegistroH005(registroH005);
		}
		return blocoH;
	}
}

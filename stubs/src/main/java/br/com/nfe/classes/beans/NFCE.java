package br.com.nfe.classes.beans;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/** Stand-in for the ERP's NFC-e bean, read from a row of nfce. */
public class NFCE {

	private final String numero_nfe, serie_nfe, chave_nfe;
	private final Date data_emissao, data_saida;
	private final BigDecimal valor_total, valor_descontos, valor_produtos, icms_bc, icms_vlr;

	public NFCE(ResultSet rs) throws SQLException {
		numero_nfe = rs.getString("numero_nfe");
		serie_nfe = rs.getString("serie_nfe");
		chave_nfe = rs.getString("chave_nfe");
		data_emissao = rs.getDate("data_emissao");
		data_saida = rs.getDate("data_saida");
		valor_total = rs.getBigDecimal("valor_total");
		valor_descontos = rs.getBigDecimal("valor_descontos");
		valor_produtos = rs.getBigDecimal("valor_produtos");
		icms_bc = rs.getBigDecimal("icms_bc");
		icms_vlr = rs.getBigDecimal("icms_vlr");
	}

	public String getNumero_nfe() { return numero_nfe; }
	public String getSerie_nfe() { return serie_nfe; }
	public String getChave_nfe() { return chave_nfe; }
	public Date getData_emissao() { return data_emissao; }
	public Date getData_saida() { return data_saida; }
	public BigDecimal getValor_total() { return valor_total; }
	public BigDecimal getValor_descontos() { return valor_descontos; }
	public BigDecimal getValor_produtos() { return valor_produtos; }
	public BigDecimal getIcms_bc() { return icms_bc; }
	public BigDecimal getIcms_vlr() { return icms_vlr; }
}

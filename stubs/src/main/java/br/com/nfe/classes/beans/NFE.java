package br.com.nfe.classes.beans;

import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.dao.ClienteDAO;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/** Stand-in for the ERP's NF-e bean, read from a row of nfe (or nfe_compra). */
public class NFE {

	private final String numero_nfe, serie_nfe, chave_nfe, refnfe, finNFe;
	private final Cliente codigo_cliente_fornecedor;
	private final Date data_emissao, data_digitacao;
	private final BigDecimal valor_total, valor_descontos, valor_produtos, icms_bc, icms_vlr;

	public NFE(ResultSet rs) throws SQLException {
		numero_nfe = rs.getString("numero_nfe");
		serie_nfe = rs.getString("serie_nfe");
		chave_nfe = rs.getString("chave_nfe");
		refnfe = rs.getString("refnfe");
		finNFe = rs.getString("finnfe");
		codigo_cliente_fornecedor = new ClienteDAO().get(rs.getString("codigo_cliente_fornecedor"));
		data_emissao = rs.getDate("data_emissao");
		data_digitacao = rs.getDate("data_digitacao");
		valor_total = rs.getBigDecimal("valor_total");
		valor_descontos = rs.getBigDecimal("valor_descontos");
		valor_produtos = rs.getBigDecimal("valor_produtos");
		icms_bc = rs.getBigDecimal("icms_bc");
		icms_vlr = rs.getBigDecimal("icms_vlr");
	}

	public String getNumero_nfe() { return numero_nfe; }
	public String getSerie_nfe() { return serie_nfe; }
	public String getChave_nfe() { return chave_nfe; }
	public String getRefnfe() { return refnfe; }
	public String getFinNFe() { return finNFe; }
	public Cliente getCodigo_cliente_fornecedor() { return codigo_cliente_fornecedor; }
	public Date getData_emissao() { return data_emissao; }
	public Date getData_digitacao() { return data_digitacao; }
	public BigDecimal getValor_total() { return valor_total; }
	public BigDecimal getValor_descontos() { return valor_descontos; }
	public BigDecimal getValor_produtos() { return valor_produtos; }
	public BigDecimal getIcms_bc() { return icms_bc; }
	public BigDecimal getIcms_vlr() { return icms_vlr; }
}

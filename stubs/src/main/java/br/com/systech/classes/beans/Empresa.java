package br.com.systech.classes.beans;

import br.com.systech.classes.dao.Conexao;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's company bean, with its city and accountant. */
public class Empresa {

	private final String razao_social, nome_fantasia, cnpj, ie, uf;
	private final CidadeIbge cidadeIbge;
	private final Contabilista contabilista;

	public Empresa(ResultSet rs) throws SQLException {
		razao_social = rs.getString("razao_social");
		nome_fantasia = rs.getString("nome_fantasia");
		cnpj = rs.getString("cnpj");
		ie = rs.getString("ie");
		uf = rs.getString("uf");
		cidadeIbge = CidadeIbge.de(rs);
		contabilista = Conexao.get("SELECT * FROM contabilista WHERE codigo = ?", Contabilista::new, rs.getInt("codigo_contabilista"));
	}

	public String getRazao_social() { return razao_social; }
	public String getNome_fantasia() { return nome_fantasia; }
	public String getCnpj() { return cnpj; }
	public String getIe() { return ie; }
	public String getUf() { return uf; }
	public CidadeIbge getCidadeIbge() { return cidadeIbge; }
	public Contabilista getContabilista() { return contabilista; }
}

-- Stand-in for the ERP's database: only the tables and columns that the dialogs read.
CREATE TABLE IF NOT EXISTS uf (id_ibge VARCHAR(2) PRIMARY KEY, nome VARCHAR(2) NOT NULL);
CREATE TABLE IF NOT EXISTS cidade_ibge (codigo_ibge VARCHAR(7) PRIMARY KEY, nome VARCHAR(60), id_uf VARCHAR(2) NOT NULL REFERENCES uf);
CREATE TABLE IF NOT EXISTS contabilista (codigo INT PRIMARY KEY, nome VARCHAR(100), cpf VARCHAR(11), crc VARCHAR(15), cnpj VARCHAR(14),
	cep VARCHAR(8), endereco VARCHAR(100), numero VARCHAR(10), bairro VARCHAR(60), fone VARCHAR(15), email VARCHAR(100),
	codigo_ibge VARCHAR(7) REFERENCES cidade_ibge);
CREATE TABLE IF NOT EXISTS empresa (codigo VARCHAR(10) PRIMARY KEY, razao_social VARCHAR(100), nome_fantasia VARCHAR(100), cnpj VARCHAR(14),
	ie VARCHAR(14), uf VARCHAR(2), codigo_ibge VARCHAR(7) REFERENCES cidade_ibge, codigo_contabilista INT REFERENCES contabilista);
CREATE TABLE IF NOT EXISTS cliente (codigo INT PRIMARY KEY, nome VARCHAR(100), cnpj VARCHAR(14), cpf VARCHAR(11), ie VARCHAR(14),
	codigo_ibge VARCHAR(7) REFERENCES cidade_ibge, endereco VARCHAR(100), numero VARCHAR(10), complemento VARCHAR(60), bairro VARCHAR(60));
CREATE TABLE IF NOT EXISTS unidade_medida (codigo INT PRIMARY KEY, simbolo VARCHAR(6), descricao VARCHAR(60));
CREATE TABLE IF NOT EXISTS produto (codigo INT PRIMARY KEY, descricao VARCHAR(120), codigo_unidade INT REFERENCES unidade_medida,
	codigo_ncm VARCHAR(10), aliquota_percentual DECIMAL(7,2) DEFAULT 0, estoque DECIMAL(15,3) DEFAULT 0, preco_custo DECIMAL(15,2) DEFAULT 0);
CREATE TABLE IF NOT EXISTS nfe (numero_nfe VARCHAR(9) PRIMARY KEY, serie_nfe VARCHAR(3), chave_nfe VARCHAR(60),
	codigo_cliente_fornecedor INT REFERENCES cliente, data_emissao DATE, data_digitacao DATE, valor_total DECIMAL(15,2) DEFAULT 0,
	valor_descontos DECIMAL(15,2) DEFAULT 0, valor_produtos DECIMAL(15,2) DEFAULT 0, icms_bc DECIMAL(15,2) DEFAULT 0,
	icms_vlr DECIMAL(15,2) DEFAULT 0, refnfe VARCHAR(44) DEFAULT '', finnfe VARCHAR(1) DEFAULT '1');
CREATE TABLE IF NOT EXISTS nfe_compra (numero_nfe VARCHAR(9) PRIMARY KEY, serie_nfe VARCHAR(3), chave_nfe VARCHAR(60),
	codigo_cliente_fornecedor INT REFERENCES cliente, data_emissao DATE, data_digitacao DATE, valor_total DECIMAL(15,2) DEFAULT 0,
	valor_descontos DECIMAL(15,2) DEFAULT 0, valor_produtos DECIMAL(15,2) DEFAULT 0, icms_bc DECIMAL(15,2) DEFAULT 0,
	icms_vlr DECIMAL(15,2) DEFAULT 0, refnfe VARCHAR(44) DEFAULT '', finnfe VARCHAR(1) DEFAULT '1', outro_vlr DECIMAL(15,2) DEFAULT 0,
	icms_st_bc DECIMAL(15,2) DEFAULT 0, icms_st_vlr DECIMAL(15,2) DEFAULT 0, ipi_vlr DECIMAL(15,2) DEFAULT 0, pis_vlr DECIMAL(15,2) DEFAULT 0,
	cofins_vlr DECIMAL(15,2) DEFAULT 0);
CREATE TABLE IF NOT EXISTS nfe_item_compra (numero_nfe VARCHAR(9) REFERENCES nfe_compra, item INT, codigo_produto INT REFERENCES produto,
	codigo_unidade INT REFERENCES unidade_medida, quantidade DECIMAL(15,3), vlr_total DECIMAL(15,2), vlr_desconto DECIMAL(15,2) DEFAULT 0,
	icms_cst VARCHAR(3), cfop VARCHAR(4), icms_bc DECIMAL(15,2) DEFAULT 0, icms_perc DECIMAL(7,2) DEFAULT 0, icms_vlr DECIMAL(15,2) DEFAULT 0,
	icms_st_bc DECIMAL(15,2) DEFAULT 0, icms_st_perc DECIMAL(7,2) DEFAULT 0, icms_st_vlr DECIMAL(15,2) DEFAULT 0, PRIMARY KEY (numero_nfe, item));
CREATE TABLE IF NOT EXISTS nfce (numero_nfe VARCHAR(9) PRIMARY KEY, serie_nfe VARCHAR(3), chave_nfe VARCHAR(60), data_emissao DATE,
	data_saida DATE, valor_total DECIMAL(15,2) DEFAULT 0, valor_descontos DECIMAL(15,2) DEFAULT 0, valor_produtos DECIMAL(15,2) DEFAULT 0,
	valor_credito DECIMAL(15,2) DEFAULT 0, valor_debito DECIMAL(15,2) DEFAULT 0, valor_pix DECIMAL(15,2) DEFAULT 0,
	icms_bc DECIMAL(15,2) DEFAULT 0, icms_vlr DECIMAL(15,2) DEFAULT 0);
CREATE TABLE IF NOT EXISTS tipo_pagamento (codigo INT PRIMARY KEY, descricao VARCHAR(60), codigo_auxiliar VARCHAR(3), codigo_operadora INT REFERENCES cliente);
CREATE TABLE IF NOT EXISTS ajuste (chave VARCHAR(60) PRIMARY KEY, valor VARCHAR(100));

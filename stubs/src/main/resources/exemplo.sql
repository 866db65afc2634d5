-- Example data for the ERP stand-in. Every document falls in the month before the day it is loaded,
-- the period that both dialogs open with. Loading it again starts the database afresh.
DROP ALL OBJECTS;
RUNSCRIPT FROM 'classpath:schema.sql';
SET @INI = DATEADD(MONTH, -1, DATE_TRUNC(MONTH, CURRENT_DATE));

INSERT INTO uf VALUES ('35', 'SP');
INSERT INTO cidade_ibge VALUES ('3550308', 'São Paulo', '35'), ('3509502', 'Campinas', '35');
INSERT INTO contabilista VALUES (1, 'Maria Contadora', '12345678909', 'SP123456', '', '01001000', 'Rua das Contas', '100', 'Centro',
	'1133334444', 'contador@exemplo.test', '3550308');
INSERT INTO empresa VALUES ('1', 'Comercio Exemplo Ltda', 'Mercado Exemplo', '11222333000181', '123456789', 'SP', '3550308', 1);
INSERT INTO cliente VALUES
	(1, 'Operadora Padrao de Pagamentos Ltda', '22333444000150', '', '', '3550308', 'Av. Paulista', '1000', '', 'Bela Vista'),
	(2, 'Distribuidora Fornecedora Ltda', '33444555000160', '', '987654321', '3509502', 'Rua do Atacado', '50', 'Galpão 2', 'Industrial'),
	(3, 'João Cliente', '', '98765432100', '', '3550308', 'Rua das Flores', '12', 'Apto 3', 'Jardim'),
	(4, 'Cartões Operadora SA', '44555666000170', '', '', '3550308', 'Av. Faria Lima', '200', '', 'Pinheiros');
INSERT INTO unidade_medida VALUES (1, 'UN', 'Unidade'), (2, 'CX', 'Caixa'), (3, 'KG', 'Quilograma');
INSERT INTO produto VALUES
	(10, 'Refrigerante Lata 350ml', 1, '2202.10.00', 18.00, 24, 3.50),
	(11, 'Biscoito Recheado', 2, '1905.90.90', 18.00, 10, 12.00),
	(12, 'Arroz a Granel', 3, '1006.30.21', 7.00, 50.5, 4.20),
	(13, 'Sabonete', 1, '3401.11.90', 18.00, 0, 1.80);

INSERT INTO nfe_compra (numero_nfe, serie_nfe, chave_nfe, codigo_cliente_fornecedor, data_emissao, data_digitacao, valor_total,
	valor_descontos, valor_produtos, icms_bc, icms_vlr, outro_vlr, icms_st_bc, icms_st_vlr, ipi_vlr, pis_vlr, cofins_vlr)
	VALUES ('1001', '1', '3524 0933 4445 5500 0160 5500 1000 0010 0110 0000 1001', 2, DATEADD(DAY, 3, @INI), DATEADD(DAY, 4, @INI),
	166.00, 2.00, 150.00, 64.00, 11.52, 5.00, 60.00, 10.80, 2.20, 2.48, 11.40);
INSERT INTO nfe_item_compra VALUES
	('1001', 1, 10, 1, 24, 84.00, 0, '60', '5405', 0, 0, 0, 60.00, 18.00, 10.80),
	('1001', 2, 11, 2, 5, 66.00, 2.00, '0', '5102', 64.00, 18.00, 11.52, 0, 0, 0);
INSERT INTO nfe (numero_nfe, serie_nfe, chave_nfe, codigo_cliente_fornecedor, data_emissao, data_digitacao, valor_total, valor_descontos,
	valor_produtos, icms_bc, icms_vlr, refnfe, finnfe)
	VALUES ('2001', '1', '3524 0911 2223 3300 0181 5500 1000 0020 0110 0000 2001', 3, DATEADD(DAY, 9, @INI), DATEADD(DAY, 9, @INI),
	45.90, 0, 45.90, 45.90, 8.26, '35240911222333000181550010000019991000019990', '1');
INSERT INTO nfce (numero_nfe, serie_nfe, chave_nfe, data_emissao, data_saida, valor_total, valor_descontos, valor_produtos, valor_credito,
	valor_debito, valor_pix, icms_bc, icms_vlr)
	VALUES ('3001', '1', '3524 0911 2223 3300 0181 6500 1000 0030 0110 0000 3001', DATEADD(DAY, 11, @INI), DATEADD(DAY, 11, @INI),
	100.00, 0, 100.00, 35.00, 0, 25.00, 100.00, 18.00);
INSERT INTO tipo_pagamento VALUES (1, 'Dinheiro', '1', NULL), (3, 'Cartão de Crédito', '3', 4), (4, 'Cartão de Débito', '4', NULL),
	(17, 'PIX', '17', NULL);
INSERT INTO ajuste VALUES ('op.perfil.sped', 'B'), ('op.enviar.sped', 'N');

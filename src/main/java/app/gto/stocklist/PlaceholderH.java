package app.gto.stocklist;

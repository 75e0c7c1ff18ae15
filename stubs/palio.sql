-- Stand-in for the Palio instance's database: its objects, each with its code (the key) and its body.
CREATE TABLE IF NOT EXISTS objects (code VARCHAR(100) PRIMARY KEY, body VARCHAR(4000)) AS SELECT * FROM (VALUES
    ('portal.hello', '"Hello, " + "world"'),
    ('portal.total', '12 + 0.5 - 3'),
    ('portal.invoice', '"total: " - "tax"'),
    ('portal.count', '1 + 2' || CHAR(10) || '"items"'));

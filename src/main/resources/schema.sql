-- recorded steps of a script (script_step) and of an atom (atom_step), replayed in steporder
CREATE TABLE script_step (
	num integer NOT NULL,
	steporder integer NOT NULL,
	sapid text,
	uitype text,
	evttxt text,
	value text,
	name text,
	tooltip text
);
CREATE TABLE atom_step (LIKE script_step);

-- the last run id
CREATE TABLE global_id (lastid double precision NOT NULL);
INSERT INTO global_id VALUES (1);

-- one row per replayed step
CREATE TABLE result_script (
	runid double precision,
	scriptnum integer,
	itemid integer,
	sapid text,
	uitype text,
	value text,
	name text,
	status text,
	message text,
	written timestamp DEFAULT now()
);
CREATE TABLE result_atom (LIKE result_script INCLUDING DEFAULTS);
CREATE TABLE result_testobj (LIKE result_script INCLUDING DEFAULTS);

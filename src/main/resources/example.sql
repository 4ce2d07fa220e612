INSERT INTO class (className) VALUES ('Terminale A');
INSERT INTO course (classID, crsName, coeff, noteMax) VALUES (1, 'Mathematics', 3, 60);
INSERT INTO course (classID, crsName, coeff, noteMax) VALUES (1, 'Physics', 2, 40);

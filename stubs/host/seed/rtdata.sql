-- Legacy RTDATA_<resortId>.db of one resort (Montgenèvre-like), the tables DataBaseHelperSkitudeRTDATA migrates to Room.
CREATE TABLE Metadata (key TEXT, value TEXT);
INSERT INTO Metadata VALUES ('id_resort', '48'), ('version', '1733385600'), ('name', 'Montgenèvre'), ('timezone', 'Europe/Paris'), ('leader', 'bob'), ('leader_uuid', 'u-bob');
CREATE TABLE ResortSlopesMetadata (key TEXT, value TEXT);
INSERT INTO ResortSlopesMetadata VALUES ('slopes_total', '37'), ('lifts_total', '17'), ('km_total', '110');
CREATE TABLE webcams (id INTEGER, name TEXT, url TEXT, thumbnail TEXT, timeofyear TEXT);
INSERT INTO webcams VALUES (1, 'Front de neige', 'https://webcams.example.org/montgenevre/front.jpg', 'https://webcams.example.org/montgenevre/front_t.jpg', 'always'),
  (2, 'Sommet du Chalvet', 'https://webcams.example.org/montgenevre/chalvet.jpg', 'https://webcams.example.org/montgenevre/chalvet_t.jpg', 'winter');
CREATE TABLE ResortSlopes (id INTEGER, name TEXT, type TEXT, difficulty TEXT, state TEXT, timeofyear TEXT);
INSERT INTO ResortSlopes VALUES (101, 'Les Anges', 'slope', 'blue', 'open', 'winter'), (102, 'Le Chalvet', 'lift', NULL, 'open', 'winter'), (103, 'La Crête', 'slope', 'red', 'closed', 'winter'),
  (104, 'Le Serre du Vent', 'lift', NULL, 'closed', 'winter');
CREATE TABLE touristic_objects (id INTEGER, original_id INTEGER, origin TEXT, category TEXT, name TEXT, zone TEXT, type TEXT,
  default_language TEXT, address TEXT, lat REAL, lon REAL, priority INTEGER, weight INTEGER, timeofyear TEXT, description TEXT, phone_i18n TEXT, min_age INTEGER);
INSERT INTO touristic_objects VALUES
  (1, 5001, 'patio', 'restaurant', 'Le Refuge des Anges', 'Sommet', 'restaurant', 'fr', 'Piste des Anges, 05100 Montgenèvre', 44.9301, 6.7261, 5, 1, 'always', '{"fr":"Cuisine savoyarde au pied des pistes."}', '{"fr":"+33 4 92 21 00 00"}', NULL),
  (2, 5002, 'patio', 'activity', 'École de ski', 'Village', 'ski_school', 'fr', 'Route d''Italie, 05100 Montgenèvre', 44.9318, 6.7242, 9, 1, 'winter', '{"fr":"Cours collectifs et particuliers."}', NULL, 4),
  (3, 5003, 'patio', 'activity', 'Golf de Montgenèvre', 'Col', 'golf', 'fr', 'Route du Golf, 05100 Montgenèvre', 44.9335, 6.7190, 7, 1, 'summer', '{"fr":"Golf 18 trous à 1 860 m."}', NULL, NULL),
  (4, 5004, 'patio', 'shop', 'Sport Boutique', 'Village', 'shop', 'en', 'Main street, 05100 Montgenèvre', 44.9320, 6.7250, 1, 1, NULL, '{"en":"Ski rental and repairs."}', NULL, NULL);
CREATE TABLE slope_plans (key TEXT, url TEXT, timeofyear TEXT);
INSERT INTO slope_plans VALUES ('plan_winter', 'https://maps.example.org/montgenevre/winter.png', 'winter'), ('plan_summer', 'https://maps.example.org/montgenevre/summer.png', 'summer');
CREATE TABLE ResortsTakeMeThere (id INTEGER, lat REAL, lng REAL);
INSERT INTO ResortsTakeMeThere VALUES (1, 44.9314, 6.7249);
CREATE TABLE ResortsTakeMeThereLangs (id INTEGER, language TEXT, description TEXT);
INSERT INTO ResortsTakeMeThereLangs VALUES (1, 'fr', 'Parking du front de neige'), (1, 'en', 'Ski front car park');
CREATE TABLE pages (referencia TEXT, idioma TEXT, titol TEXT, descripcio TEXT);
INSERT INTO pages VALUES ('info_station', 'fr', 'La station', 'Station franco-italienne de la Voie Lactée.'), ('info_station', 'en', 'The resort', 'French-Italian resort of the Milky Way area.');
CREATE TABLE widget_resort_conditions (id INTEGER, internal_order INTEGER, slide TEXT, identifier TEXT, json TEXT, timeofyear TEXT);
INSERT INTO widget_resort_conditions VALUES (1, 1, 'weather', 'weather', '{"title":"LAB_WIDGET_WEATHER_TODAY","open_section":{"section":"weather"},"data":[{"key":"LAB_WEATHER_MAX_TEMPERATURE","value":"-"},{"key":"LAB_WEATHER_MIN_TEMPERATURE","value":"-"}],"subtitle":"","weather_icon":""}', 'winter'),
  (2, 2, 'icons_values', 'lifts', '{"title":"LAB_LIFTS","open_section":{"section":"installations"},"data":[{"icon":"icon_widget_total","value":"17"},{"icon":"icon_lift","value":"15 open"}]}', 'winter'),
  (3, 3, 'snow_report', 'snow_report', '{}', 'winter');
CREATE TABLE urls (key TEXT, language TEXT, url TEXT);
INSERT INTO urls VALUES ('lift_pass', 'fr', 'https://www.example.org/montgenevre/forfaits'), ('lift_pass', 'en', 'https://www.example.org/montgenevre/en/lift-passes');

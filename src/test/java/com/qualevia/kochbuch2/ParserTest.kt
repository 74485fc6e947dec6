package com.qualevia.kochbuch2

import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParserTest {
    private fun List<Array<String>>.pairs() = map { it[0] to it[1] }

    @Test
    fun siteParsersReadTheirPages() {
        // Chefkoch: a table header row is a group heading, the name comes from the link, each line
        // of the text after the meta block is a step and lines under 5 characters are dropped.
        val chef = ChefkochStringParser(Jsoup.parse("""<input aria-label="Anzahl der Portionen" value="3">
            <table class="ingredients table-header"><thead><tr><th>Füllung</th></tr></thead>
            <tbody><tr><td>1/2 l</td><td>Milch</td></tr></tbody></table>
            <div class="ds-recipe-meta rds-recipe-meta">x</div><div>Milch kochen.<br>ok<br>Pudding rühren.</div>"""),
            "https://www.chefkoch.de/rezepte/987654/Vanille-Pudding-Torte.html")
        assertEquals("Vanille Pudding Torte", chef.getName())
        assertEquals(listOf("|%group%|" to "Füllung", "1/2 l" to "Milch"), chef.getIngredients().pairs())
        assertEquals(listOf("Milch kochen.", "Pudding rühren."), chef.getInstructions().map { it.trim() })
        assertEquals(3, chef.getPersons())
        assertNull(ChefkochStringParser(Jsoup.parse("<p>no count</p>"), "").getPersons())

        // Kochbar: the cells come as [name, amount] and are swapped; a one-cell row has no amount,
        // a header row without cells is skipped.
        val kochbar = KochbarStringParser(Jsoup.parse("""<meta name="twitter:title" content="Gulasch">
            <strong id="ingredientNumberOfPersons" data-ingredient-initial-number-of-persons="6"></strong>
            <table class="ks-ingredients-table js-trigger-actionbar"><tr><th>Zutaten</th></tr><tr><td>Rindfleisch</td><td>1 kg</td></tr>
            <tr><td>Salz</td></tr></table>"""), "https://www.kochbar.de/rezept/1/gulasch.html")
        assertEquals("Gulasch", kochbar.getName())
        assertEquals(listOf("1 kg" to "Rindfleisch", "" to "Salz"), kochbar.getIngredients().pairs())
        assertEquals(6, kochbar.getPersons())

        // Gute Küche: amount and unit are joined; a row without header cells is a group heading;
        // only a plain number counts as persons; a row with one header cell has no name.
        val gute = GueteKuecheStringParser(Jsoup.parse("""<table class="striped">
            <tr><td>Für den Teig</td></tr><tr><td>200</td><th>g</th><th>Mehl</th></tr><tr><td>1</td><th>Ei</th></tr></table>
            <span class="portions">4 Portionen</span>"""), "https://www.gutekueche.at/x")
        assertEquals(listOf("|%group%|" to "Für den Teig", "200 g" to "Mehl", "1 Ei" to ""), gute.getIngredients().pairs())
        assertNull(gute.getPersons())
    }

    @Test
    fun jsonBlocksNestedStepsAndMissingListsParse() {
        // Das Kochrezept: everything comes from the JSON block, the ISO time in minutes.
        val json = DasKochrezeptStringParser(Jsoup.parse("""<script type="application/ld+json">{"@graph":{"name":"Eintopf",
            "recipeIngredient":["1 l Wasser","2 Karotten"],"recipeInstructions":["Kochen.","Servieren."],"prepTime":"PT1H30M"}}</script>"""), "")
        assertEquals("Eintopf", json.getName())
        assertEquals(listOf("" to "1 l Wasser", "" to "2 Karotten"), json.getIngredients().pairs())
        assertEquals(listOf("Kochen.", "Servieren."), json.getInstructions())
        assertEquals("90min", json.getPreparationInfo())
        // Ichkoche: the steps inside the description container, each once.
        assertEquals(listOf("Schälen.", "Kochen."), IchkocheStringParser(Jsoup.parse("""<div class="description">
            <p class="description">Schälen.</p><p class="description">Kochen.</p></div>"""), "").getInstructions())
        // Pages without an ingredient list give none.
        val none = Jsoup.parse("<p>no list</p>")
        assertEquals(0, EatsmarterStringParser(none, "").getIngredients().size + EssenundTrinkenStringParser(none, "").getIngredients().size)
    }
}
